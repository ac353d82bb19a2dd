/*
 * Accepts AppsFlyer request results and ignores both success and error, so the sender never learns
 * or waits on the outcome.
 */
package com.example.obs.player.utils

import com.appsflyer.attribution.AppsFlyerRequestListener

class RechargeEventAsyncListener : AppsFlyerRequestListener {
    override fun onSuccess() {
    }

    override fun onError(errorCode: Int, errorDesc: String) {
    }
}
