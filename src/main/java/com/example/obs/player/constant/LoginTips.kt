/*
 * Gates a login prompt on the stored token being null or empty.
 */
package com.example.obs.player.constant

/** Signed out, runs [action] (the login tip, then the sign-in); signed in, nothing. */
fun showLoginTips(action: () -> Unit) {
    if (!UserConfig.token.isNullOrEmpty()) return
    action()
}
