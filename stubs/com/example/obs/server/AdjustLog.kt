// Stand-in server's adjust log: records each entry the app reports.
package com.example.obs.server

import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object AdjustLog {
    val entries = CopyOnWriteArrayList<JsonObject>()
}

/** Records the body when it has the data file's required fields; answers the number of entries. */
internal fun adjustLogRoute(call: Call): JsonElement {
    val required = StandInServer.data["adjustLog"]!!.jsonObject["required"]!!.jsonArray.map { it.jsonPrimitive.content }
    required.firstOrNull { call.string(it).isNullOrEmpty() }?.let { throw fail("badRequest", "$it missing") }
    AdjustLog.entries += call.body
    return JsonPrimitive(AdjustLog.entries.size)
}
