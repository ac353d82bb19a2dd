/*
 * Invokes any reload listener, waits 500 ms, then adds a Login event.
 */
package com.example.obs.player.ui.widget

import kotlinx.coroutines.delay

internal suspend inline fun updateUserNameDelay() {
    FacebookEventWebView.reloadListener?.invoke()
    delay(500)
    FacebookEventWebView.addEvent("Login")
}
