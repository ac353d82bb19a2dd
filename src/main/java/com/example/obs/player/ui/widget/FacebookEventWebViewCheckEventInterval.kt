/*
 * Handles a JavaScript evaluation that timed out: the waiting deferred gets an error string, and a
 * TimeoutException naming the event and the logged-in username goes to the crash reporter.
 */
package com.example.obs.player.ui.widget

import com.drake.net.time.Interval
import com.example.obs.player.constant.UserConfig
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CompletableDeferred
import platform.AppServices
import reporting.crashReporter

internal fun checkEventInterval(
    deferred: CompletableDeferred<String>, event: String,
    interval: Interval, count: Long
) {
    // complete has effect only while the deferred is still pending, so a result that already
    // arrived is kept.
    deferred.complete("error  Timeout")
    AppServices.crashReporter.report(
        TimeoutException("TimeoutException  evaluateJavascript  error: $event userName:${UserConfig.loginData.username}")
    )

}
