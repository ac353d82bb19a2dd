package com.example.obs.player.constant

import com.drake.tooltip.toast
import com.example.obs.player.utils.languageString

/** Signed out, tells the user to sign in and runs [action] (which opens the sign-in); signed in, nothing. */
fun showLoginTips(action: () -> Unit) {
    if (!UserConfig.token.isNullOrEmpty()) return
    toast(languageString("code_9945"))
    action()
}
