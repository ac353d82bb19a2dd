/*
 * Base for game dialogs. Each start posts a task to the main thread, and each stop drops the
 * handler's pending tasks and cancels the coroutines running in scope. serve is the shared way to
 * POST from such a scope: it calls back on success and shows the error message otherwise.
 */
package com.example.obs.player.ui.dialog.game

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.drake.net.Post
import com.drake.tooltip.toast
import com.example.obs.player.component.net.microServerCall
import com.example.obs.player.ui.dialog.base.BottomSheetGridDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/** A game's bottom dialog: its first load runs once it shows; its posted tasks and server calls end when it closes. */
abstract class GameParentDialog(context: Context) : BottomSheetGridDialog(context) {
    val handler = Handler(Looper.getMainLooper())
    val scope = MainScope()

    protected abstract fun load()

    override fun onStart() {
        super.onStart()
        handler.post(GameParentRunnable(this))
    }

    override fun onStop() {
        super.onStop()
        handler.removeCallbacksAndMessages(null)
        // cancelChildren leaves the scope usable, so the same dialog can show again and load anew.
        scope.coroutineContext.cancelChildren()
    }

    companion object {
        @JvmStatic
        fun runParentTask(dialog: GameParentDialog) = dialog.load()
    }
}

/** POSTs [body] to the server's [path]: [ok] gets the answer's data; a failure's message is shown instead. */
inline fun <reified T> CoroutineScope.serve(path: String, vararg body: Pair<String, Any?>, crossinline ok: (T) -> Unit) = launch {
    val response = microServerCall { Post<T>(path) { json(*body) }.await() }
    // ok runs only on success, in the scope's context; on failure it is never called.
    if (response.isSuccess) ok(response.data as T) else toast(response.error?.message)
}
