// Stand-in server's room actions (data.json "games"): following an anchor, the room's chat and its games.
package com.example.obs.server

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

object RoomActions {
    /** "user/anchorId" of each follow made. */
    val follows: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** Room id → its chat lines "user: text". */
    val messages = ConcurrentHashMap<String, MutableList<String>>()
}

/** Body {token, anchorId}: the signed-in user follows that anchor; answers {anchorId}. */
internal fun followRoute(call: Call): JsonElement {
    val user = LiveRoom.user(call)
    val id = call.string("anchorId")
    if (LiveRoom.users.values.none { it.jsonObject["memberId"]!!.jsonPrimitive.content == id }) throw fail("noUser")
    RoomActions.follows += "$user/$id"
    return buildJsonObject { put("anchorId", id) }
}

/** Body {token, roomId, text}: adds the signed-in user's non-blank text to the room's chat; answers {text}. */
internal fun messageRoute(call: Call): JsonElement {
    val user = LiveRoom.user(call)
    val text = call.string("text")?.takeIf { it.isNotBlank() } ?: throw fail("badRequest", "text missing")
    LiveRoom.room(call)
    RoomActions.messages.getOrPut(call.string("roomId")!!) { CopyOnWriteArrayList() } += "$user: $text"
    return buildJsonObject { put("text", text) }
}

/** Body {roomId}: the games of the room (data.json "games"). */
internal fun gamesRoute(call: Call): JsonElement = StandInServer.data["games"]!!.also { LiveRoom.room(call) }
