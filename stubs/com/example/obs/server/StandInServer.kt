// Stand-in for the app's server: a loopback HTTP server answering POST paths in the {code, msg, data} envelope.
package com.example.obs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.Executors
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** One request: its path, JSON body and headers. */
class Call(val path: String, val body: JsonObject, val headers: Map<String, List<String>>) {
    fun string(key: String): String? = (body[key] as? JsonPrimitive)?.contentOrNull
}

/** Answers a call with the envelope's data, or throws [Fail]. */
typealias Route = (Call) -> JsonElement?

/** An error answer: [code] and message go into the envelope. */
class Fail(val code: String, message: String) : Exception(message)

/** The code and message named [key] in the data file's "codes". */
fun codeOf(key: String): Pair<String, String> =
    StandInServer.data["codes"]!!.jsonObject[key]!!.jsonArray.let { it[0].jsonPrimitive.content to it[1].jsonPrimitive.content }

/** The error named [key], with [message] in place of the data file's if given. */
fun fail(key: String, message: String? = null): Fail = codeOf(key).let { Fail(it.first, message ?: it.second) }

object StandInServer {
    /** Path → route: one line per path; each route lives in its own file. */
    private val routes: Map<String, Route> = mapOf(
        "/finance-service/player-account-change/adjustLog" to ::adjustLogRoute,
        "/game-service/wingo/bet-types" to ::betTypesRoute,
        "/game-service/wingo/periods" to ::periodsRoute,
        "/game-service/wingo/history" to ::historyRoute,
        "/game-service/wingo/order" to ::orderRoute,
        "/game-service/wingo/reward" to ::rewardRoute,
        "/live-service/reward/give" to ::giveRewardRoute,
        "/order/bet/records" to ::betRecordsRoute,
        "/live-service/gift/list" to listRoute("gifts"),
        "/live-service/gift/send" to sendRoute("gifts"),
        "/live-service/backpack/list" to ::backpackRoute,
        "/live-service/backpack/send" to ::backpackSendRoute,
        "/live-service/toy/list" to listRoute("toys"),
        "/live-service/toy/send" to sendRoute("toys"),
        "/user-service/login" to ::loginRoute,
        "/user-service/member/info" to ::userInfoRoute,
        "/finance-service/player-account/wallets" to ::walletsRoute,
        "/live-service/room/into" to ::intoRoomRoute,
        "/live-service/room/buy" to ::buyRoomRoute,
        "/live-service/anchor/follow" to ::followRoute,
        "/live-service/room/message" to ::messageRoute,
        "/live-service/room/games" to ::gamesRoute,
        "/finance-service/player-account-change/loadReport" to ::loadReportRoute,
    )

    /** The server's data file (data.json beside this file, on the class path). */
    val data: JsonObject by lazy {
        Json.parseToJsonElement(StandInServer::class.java.getResource("data.json")!!.readText()).jsonObject
    }

    private var server: HttpServer? = null

    /**
     * Starts the server once, on loopback at a free port, and returns its base URL (also put in the
     * system property obs.server.url, which the app reads at start).
     */
    @Synchronized
    fun start(): String {
        val s = server ?: HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/", ::answer)
            executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
            start()
        }.also { server = it }
        val host = s.address.address.hostAddress.let { if (':' in it) "[$it]" else it }
        return "http://$host:${s.address.port}".also { System.setProperty("obs.server.url", it) }
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val (code, msg, data) = try {
            val route = routes[path] ?: throw fail("noPath")
            if (exchange.requestMethod != "POST") throw fail("badRequest")
            val text = exchange.requestBody.readBytes().decodeToString()
            val body = if (text.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(text).jsonObject
            val (code, msg) = codeOf("ok")
            Triple(code, msg, route(Call(path, body, exchange.requestHeaders)))
        } catch (e: Fail) {
            Triple(e.code, e.message, null)
        } catch (e: Exception) {
            fail("badRequest", e.message).let { Triple(it.code, it.message, null) }
        }
        val bytes = buildJsonObject {
            put("code", code); put("msg", msg); put("data", data ?: JsonNull)
        }.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
