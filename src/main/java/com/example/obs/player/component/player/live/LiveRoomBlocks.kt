/*
 * Small callables for the live room: one queues playback start on the room's handler, one chains a
 * login tip into a sign-in dialog and follows up with the user's info and the tracking page, and
 * one answers named sign-in flags from the stored token.
 */
package com.example.obs.player.component.player.live

import com.example.obs.player.constant.UserConfig
import com.example.obs.player.ui.widget.FacebookEventWebView
import com.example.obs.player.ui.widget.dialog.TipDialogLoginBuilder2
import com.example.obs.signin.SignInDialog
import kotlinx.coroutines.launch

/** Starts playback once the room's views are set (posted, so it sees them as the callback left them). */
class StartPlayBlock(private val manager: LiveManager) : () -> Unit {
    override fun invoke() {
        // Posting queues the runnable behind whatever is already on the handler's queue, so invoke
        // returns before playback starts.
        manager.handler.post(LiveStartRunnable(manager))
    }
}

/**
 * Shows the login tip, whose confirm (dismissing it) opens the sign-in; once signed in, the room
 * reloads the user's own info and a new user name is told to the tracking page. A refused login is
 * reported to it.
 */
class LoginTipsAction(private val manager: LiveManager) : () -> Unit {
    override fun invoke() {
        // The name is taken before sign-in, so the tracking page gets the delayed update only when
        // the account name differs afterwards.
        val before = UserConfig.userName
        val signIn = SignInDialog(manager.activity, { manager.scope.launch { FacebookEventWebView.updateUserName() } }) {
            manager.mViewModel.loadUserSampleInfo()
            if (UserConfig.userName != before) manager.scope.launch { FacebookEventWebView.updateUserNameDelay() }
        }
        TipDialogLoginBuilder2(manager.activity).builder().apply { setOnDismissListener { signIn.show() } }.show()
    }
}

/** Flags of the signed-in state, read by name. */
object Binder {
    /**
     * Signed in means a non-null, non-empty token; any tag other than "isLogin" answers false.
     */
    fun binderTag(tag: String): Boolean = when (tag) {
        "isLogin" -> !UserConfig.token.isNullOrEmpty()
        else -> false
    }
}
