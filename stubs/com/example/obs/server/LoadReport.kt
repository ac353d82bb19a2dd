// Stand-in server's load report: records each report of the tracking page having loaded.
package com.example.obs.server

import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object LoadReport {
    val entries = CopyOnWriteArrayList<JsonObject>()
}

/** Records a "loadreport" event that names its device; answers the device's number of reports. */
internal fun loadReportRoute(call: Call): JsonElement {
    if (call.string("event") != "loadreport" || call.string("device").isNullOrEmpty()) throw fail("badRequest")
    LoadReport.entries += call.body
    return buildJsonObject { put("count", LoadReport.entries.count { it["device"] == call.body["device"] }) }
}
