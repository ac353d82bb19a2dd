// Stand-in server's bet records: each user's bets from bets.json beside this file.
package com.example.obs.server

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

private val bets by lazy { Json.parseToJsonElement(Call::class.java.getResource("bets.json")!!.readText()).jsonObject }

/** Body {userName, status}; answers the user's records of that status ("" or none: all). */
internal fun betRecordsRoute(call: Call): JsonElement {
    val user = call.string("userName")?.takeIf { it.isNotEmpty() } ?: throw fail("badRequest", "userName missing")
    val status = call.string("status").orEmpty()
    val records = bets[user]?.jsonArray.orEmpty()
    return JsonArray(records.filter { status.isEmpty() || it.jsonObject["status"]!!.jsonPrimitive.content == status })
}
