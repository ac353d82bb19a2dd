// Stand-in server's gifts, backpacks and toys (data.json "gifts", "backpack", "toys"): their lists, and sending one
// to a room.
package com.example.obs.server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

object Backpacks {
    /** User → gift id → how many are left; each user starts with the data file's "backpack". */
    private val packs = HashMap<String, MutableMap<String, Int>>()

    @Synchronized
    fun of(user: String) = packs.getOrPut(user) {
        StandInServer.data["backpack"]!!.jsonObject.mapValuesTo(LinkedHashMap()) { it.value.jsonPrimitive.int }
    }.toMap()

    /** Takes [count] of gift [id]; more than is left is refused and takes nothing. */
    @Synchronized
    fun take(user: String, id: String, count: Int): Int {
        of(user)
        val left = (packs[user]!![id] ?: 0) - count
        if (left < 0) throw fail("badRequest", "not enough in the backpack")
        packs[user]!![id] = left
        return left
    }
}

private fun rows(key: String) = StandInServer.data[key]!!.jsonArray.map { it.jsonObject }
private fun list(rows: List<JsonElement>) = buildJsonObject { put("rows", JsonArray(rows)) }
private fun Call.user() = string("userName")?.takeIf { it.isNotEmpty() } ?: throw fail("badRequest", "userName missing")
private fun Call.count() = string("count")?.toIntOrNull()?.takeIf { it > 0 }
    ?: throw fail("badRequest", "count missing")

/** The item of the data file's [key] that the call names, for the room it names. */
private fun Call.item(key: String): JsonObject {
    if (string("roomId").isNullOrEmpty()) throw fail("badRequest", "roomId missing")
    return rows(key).firstOrNull { it["id"]?.jsonPrimitive?.content == string("id") }
        ?: throw fail("badRequest", "no such item")
}

/** Answers {rows} of the data file's [key]. */
internal fun listRoute(key: String): Route = { list(rows(key)) }

/** Body {userName}; answers the gifts the user's backpack holds, each with its num left. */
internal fun backpackRoute(call: Call): JsonElement {
    val gifts = rows("gifts").associateBy { it["id"]!!.jsonPrimitive.content }
    return list(Backpacks.of(call.user()).filterValues { it > 0 }
        .map { (id, n) -> JsonObject(gifts[id]!! + ("num" to JsonPrimitive(n))) })
}

/** Body {userName, roomId, id, count, pk}: pays price × count of the [key] item from the wallet; answers {balance}. */
internal fun sendRoute(key: String): Route = { call ->
    val price = call.item(key)["price"]!!.jsonPrimitive.content.toBigDecimal()
    buildJsonObject { put("balance", Wallet.pay(call.user(), price * call.count().toBigDecimal())) }
}

/** Body {userName, roomId, id, count, pk}: takes count of the gift from the backpack; answers {num} left. */
internal fun backpackSendRoute(call: Call): JsonElement =
    buildJsonObject {
        put("num", Backpacks.take(call.user(), call.item("gifts")["id"]!!.jsonPrimitive.content, call.count()))
    }
