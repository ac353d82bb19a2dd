// Stand-in server's live rooms, users and sign-in (data.json "users", "rooms"): login, user info, wallets, entering
// (with the follows made), buying.
package com.example.obs.server

import java.math.BigDecimal
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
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
    val users get() = StandInServer.data["users"]!!.jsonObject
    /** Token → user name, for the logins given out. */
    val sessions = ConcurrentHashMap<String, String>()
    /** "user/room" → end of the watching time bought. */
    val bought = ConcurrentHashMap<String, Long>()

    fun user(call: Call) = sessions[call.string("token").orEmpty()] ?: throw fail("signIn")

    /** The room asked for; null for a room listed without info; an unknown one has ended its live. */
    fun room(call: Call): JsonObject? {
        val id = call.string("roomId")?.takeIf { it.isNotEmpty() } ?: throw fail("badRequest", "roomId missing")
        return (StandInServer.data["rooms"]!!.jsonObject[id] ?: throw fail("liveEnded")) as? JsonObject
    }

    fun minutes(room: JsonObject) = (room["buyMinutes"]?.jsonPrimitive?.long ?: 0) * 60_000
}

/** Body {username, password}; answers {username, token, memberId, mobile, email} (contact details Base64, as kept). */
internal fun loginRoute(call: Call): JsonElement {
    val name = call.string("username").orEmpty()
    val user = LiveRoom.users[name]?.jsonObject?.takeIf { it["password"] == JsonPrimitive(call.string("password")) }
        ?: throw fail("badLogin")
    val token = UUID.randomUUID().toString().also { LiveRoom.sessions[it] = name }
    return JsonObject(user.filterKeys { it in listOf("memberId", "mobile", "email") }
        + mapOf("username" to JsonPrimitive(name), "token" to JsonPrimitive(token)))
}

/** Body {userId}; answers that user's public info (no contact details). */
internal fun userInfoRoute(call: Call): JsonElement {
    val id = call.string("userId")
    val user = LiveRoom.users.values.map { it.jsonObject }.firstOrNull { it["memberId"]!!.jsonPrimitive.content == id }
        ?: throw fail("noUser")
    return JsonObject(user - "password" - "mobile" - "email" + ("userId" to JsonPrimitive(id)))
}

/** Body {token}; answers {balance}. */
internal fun walletsRoute(call: Call): JsonElement =
    buildJsonObject { put("balance", Wallet.balance(LiveRoom.user(call))) }

/** Body {roomId, token}; answers the room with its anchor, the viewer's follow and the paid window bought. */
internal fun intoRoomRoute(call: Call): JsonElement {
    val room = LiveRoom.room(call) ?: return JsonNull
    val viewer = LiveRoom.sessions[call.string("token").orEmpty()].orEmpty()
    val anchorName = room["anchor"]!!.jsonPrimitive.content
    val anchor = LiveRoom.users[anchorName]!!.jsonObject
    val now = System.currentTimeMillis()
    val end = LiveRoom.bought["$viewer/${call.string("roomId")}"] ?: 0L
    val paid = room["payType"]!!.jsonPrimitive.content == "2"
    val host = "http://" + call.headers["Host"]?.firstOrNull()
    return JsonObject(room - "anchor" - "followers" + buildJsonObject {
        put("anchorId", anchor["memberId"]!!.jsonPrimitive.content)
        put("anchorInviteCode", anchor["inviteCode"]!!); put("anchorNickName", anchor["nickName"]!!)
        put("anchorRoleId", anchor["roleId"]!!); put("anchorHeadPortrait", "$host/avatar/$anchorName.png")
        put("pullStreamUrl", "$host/stream/${room["liveId"]!!.jsonPrimitive.content}.m3u8")
        put("focusOn", room["followers"]?.jsonArray?.contains(JsonPrimitive(viewer)) == true ||
            "$viewer/${anchor["memberId"]!!.jsonPrimitive.content}" in RoomActions.follows)
        put("nowTime", now)
        put("buy", paid && now >= end)
        if (paid && now < end) { put("buyWatchStartTime", end - LiveRoom.minutes(room)); put("buyWatchEndTime", end) }
    })
}

/** Body {roomId, token}: takes a paid room's price from the wallet for its minutes of watching, or answers unpaid. */
internal fun buyRoomRoute(call: Call): JsonElement {
    val user = LiveRoom.user(call)
    val room = LiveRoom.room(call)?.takeIf { it["payType"]!!.jsonPrimitive.content == "2" }
        ?: throw fail("badRequest", "not a paid room")
    val balance = Wallet.pay(user, BigDecimal(room["payPrice"]!!.jsonPrimitive.content))
    val end = System.currentTimeMillis() + LiveRoom.minutes(room)
    LiveRoom.bought["$user/${call.string("roomId")}"] = end
    return buildJsonObject { put("balance", balance); put("buyWatchEndTime", end) }
}
