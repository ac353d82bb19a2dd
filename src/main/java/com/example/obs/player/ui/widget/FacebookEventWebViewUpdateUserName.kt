/*
 * Sends a loginError server log carrying the current registerCount.
 */
package com.example.obs.player.ui.widget

internal suspend inline fun updateUserName() {
    FacebookEventWebView.reportToServerLog("loginError", "", "registerCount:"+FacebookEventWebView.registerCount)

}
