/*
 * Posts the event, status and error message as JSON to a server log endpoint and returns the
 * response.
 */
package com.example.obs.player.ui.widget

import com.drake.net.Post
import kotlinx.coroutines.coroutineScope

internal suspend inline fun reportToServerLog(
    event: String,
    status: String,
    errorMsg: String,
): Any? {
    return coroutineScope {
        try {
            Post<Any>("/finance-service/player-account-change/adjustLog") {
                json("event" to event, "status" to status, "errorMsg" to errorMsg)
            }.await()
        } catch (e: Exception) {
            // Failures are printed instead of thrown, so the result is then Unit.
            e.printStackTrace()
        }
    }
}
