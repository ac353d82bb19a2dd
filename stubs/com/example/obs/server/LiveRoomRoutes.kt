// Stand-in server's live rooms, users and sign-in (data in liveRoom.json): entering, buying, wallets, user info.
package com.example.obs.server

import java.math.BigDecimal
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put

object LiveRoom {
    val data = Json.parseToJsonElement(LiveRoom::class.java.getResource("liveRoom.json")!!.readText()).jsonObject
    private val users = data["users"]!!.jsonObject
    private val sessions = ConcurrentHashMap<String, String>()
    /** "user/room" → end of the watching time bought. */
    private val bought = ConcurrentHashMap<String, Long>()

    val routes: Map<String, Route> = mapOf(
        "/user-service/login" to ::login,
        "/user-service/member/info" to ::info,
        "/finance-service/player-account/wallets" to { c -> buildJsonObject { put("balance", Wallet.balance(user(c))) } },
        "/live-service/room/into" to ::into,
        "/live-service/room/buy" to ::buy,
    )

    private fun fail(key: String, message: String? = null) = data["codes"]!!.jsonObject[key]?.jsonArray
        ?.let { Fail(it[0].jsonPrimitive.content, message ?: it[1].jsonPrimitive.content) } ?: com.example.obs.server.fail(key, message)

    private fun user(call: Call) = sessions[call.string("token").orEmpty()] ?: throw fail("signIn")

    private fun login(call: Call): JsonElement {
        val name = call.string("username").orEmpty()
        val user = users[name]?.jsonObject?.takeIf { it["password"] == JsonPrimitive(call.string("password")) }
            ?: throw fail("badLogin")
        val token = UUID.randomUUID().toString().also { sessions[it] = name }
        return buildJsonObject { put("username", name); put("token", token); put("memberId", user["memberId"]!!) }
    }

    private fun info(call: Call): JsonElement {
        val id = call.string("userId")
        val user = users.values.map { it.jsonObject }.firstOrNull { it["memberId"]!!.jsonPrimitive.content == id } ?: throw fail("noUser")
        return JsonObject(user - "password" + ("userId" to JsonPrimitive(id)))
    }

    private fun room(call: Call): JsonObject? {
        val id = call.string("roomId")?.takeIf { it.isNotEmpty() } ?: throw fail("badRequest", "roomId missing")
        val room = data["rooms"]!!.jsonObject[id] ?: throw fail("liveEnded")
        return room as? JsonObject
    }

    private fun into(call: Call): JsonElement {
        val room = room(call) ?: return JsonNull
        val viewer = sessions[call.string("token").orEmpty()].orEmpty()
        val anchorName = room["anchor"]!!.jsonPrimitive.content
        val anchor = users[anchorName]!!.jsonObject
        val now = System.currentTimeMillis()
        val end = bought["$viewer/${call.string("roomId")}"] ?: 0L
        val paid = room["payType"]!!.jsonPrimitive.content == "2"
        val host = call.headers["Host"]?.firstOrNull()
        return JsonObject(room - "anchor" - "followers" + buildJsonObject {
            put("anchorId", anchor["memberId"]!!.jsonPrimitive.content)
            put("anchorInviteCode", anchor["inviteCode"]!!); put("anchorNickName", anchor["nickName"]!!)
            put("anchorRoleId", anchor["roleId"]!!); put("anchorHeadPortrait", "http://$host/avatar/$anchorName.png")
            put("pullStreamUrl", "http://$host/stream/${room["liveId"]!!.jsonPrimitive.content}.m3u8")
            put("focusOn", room["followers"]?.jsonArray?.contains(JsonPrimitive(viewer)) == true)
            put("nowTime", now)
            put("buy", paid && now >= end)
            if (paid && now < end) { put("buyWatchStartTime", end - minutes(room)); put("buyWatchEndTime", end) }
        })
    }

    private fun minutes(room: JsonObject) = (room["buyMinutes"]?.jsonPrimitive?.long ?: 0) * 60_000

    /** Takes the room's price from the viewer's wallet for its minutes of watching, or answers unpaid. */
    private fun buy(call: Call): JsonElement {
        val user = user(call)
        val room = room(call)?.takeIf { it["payType"]!!.jsonPrimitive.content == "2" } ?: throw fail("notPaid")
        val balance = Wallet.pay(user, BigDecimal(room["payPrice"]!!.jsonPrimitive.content))
        val end = System.currentTimeMillis() + minutes(room)
        bought["$user/${call.string("roomId")}"] = end
        return buildJsonObject { put("balance", balance); put("buyWatchEndTime", end) }
    }
}
