/*
 * Turns an AppsFlyer request callback into the result of a suspended coroutine: success resumes it
 * with true, and any error resumes it with false.
 */
package com.example.obs.player.utils

import com.appsflyer.attribution.AppsFlyerRequestListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class RechargeEventListener(
    private val continuation: Continuation<Boolean>
) : AppsFlyerRequestListener {
    override fun onSuccess() {
        continuation.resume(true)
    }

    /**
     * The error code and description are dropped, so the suspended caller sees only false.
     */
    override fun onError(errorCode: Int, errorDesc: String) {
        continuation.resume(false)
    }
}
