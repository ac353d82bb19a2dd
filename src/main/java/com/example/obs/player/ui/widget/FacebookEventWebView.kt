/*
 * Hosts an off-screen tracking page and feeds it a queue of events that outlives app restarts. The
 * `queue` in the companion object is shared and is rewritten to preferences as a JSON array on
 * every change. `addEvent` appends, saves and nudges the live view. A view loads its page on
 * creation and registers itself as `current`. When the page finishes loading it posts the load
 * report on the IO dispatcher and runs `checkEventCoroutine` on the main thread. Only the most
 * recently created view is nudged and reloaded.
 */
package com.example.obs.player.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient
import com.example.obs.player.App
import com.example.obs.player.R
import com.example.obs.player.constant.UserConfig
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.LinkedBlockingDeque
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import org.json.JSONArray

/**
 * The tracking page, kept out of sight: it loads on creation, posts the load report once loaded,
 * and is handed the queued events one by one ([checkEventCoroutine]).
 */
@SuppressLint("SetJavaScriptEnabled")
class FacebookEventWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {
    /**
     * This is false from `onPageStarted` until `onPageFinished`, and it can be changed only by the
     * client below.
     */
    var isLoadFinish = false
        private set
    internal val tag = "FacebookEventWebView"
    /**
     * The scope runs on the main dispatcher and is cancelled in `destroy`, which ends both the
     * report and the checks.
     */
    private val scope = MainScope()

    init {
        settings.javaScriptEnabled = true
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                isLoadFinish = false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                isLoadFinish = true
                // The report goes to the IO dispatcher. Any exception is only logged, so a failed
                // report never stops the event check that follows.
                scope.launch(Dispatchers.IO) {
                    try {
                        postJsonRequest(LOAD_REPORT_PATH, null, reportToServerLoadBlock)
                    } catch (e: Exception) {
                        Log.w(tag, "load report", e)
                    }
                }
                // The check starts right away and does not wait for the report to finish.
                check()
            }
        }
        // Every `addEvent` saves the whole queue, so a non-empty queue in memory already matches
        // the cache. Restoring only into an empty queue therefore avoids duplicating events.
        if (queue.isEmpty()) queue.addAll(cachedQueue())
        // The newest view replaces any earlier one as the target of `addEvent`.
        current = WeakReference(this)
        // The reload is launched on the view's main scope, because WebView calls must run on the
        // UI thread. The listener always points at the latest view.
        reloadListener = { scope.launch { reload() } }
        loadUrl(PAGE_URL)
    }

    private fun check() {
        // Every call starts its own coroutine, so several checks can overlap.
        scope.launch { checkEventCoroutine() }
    }

    override fun destroy() {
        // The view unregisters only if it is still the current one, so destroying an older view
        // leaves a newer view registered.
        if (current?.get() === this) current = null
        scope.cancel()
        super.destroy()
    }

    class NetworkConfig {
        /** This install's id, made on first use. */
        val deviceId: String
            get() = prefs.getString("deviceId", null)
                ?: UUID.randomUUID().toString().also { prefs.edit().putString("deviceId", it).apply() }
    }

    companion object {
        const val PAGE_URL = "file:///android_asset/facebook_event.html"
        const val LOAD_REPORT_PATH = "/finance-service/player-account-change/loadReport"
        private const val CACHE_KEY = "queue"
        /**
         * It is held weakly so the companion object does not keep a view alive.
         */
        private var current: WeakReference<FacebookEventWebView>? = null

        val checkMutex = Mutex()
        /** Events waiting for the page, oldest first; kept across starts by [updateQueueCache]. */
        val queue = LinkedBlockingDeque<String>()
        var registerCount = 0
        var reloadListener: (() -> Unit)? = null
        val networkConfig = NetworkConfig()
        val facebookId: String get() = App.instance.getString(R.string.facebook_id)
        val userName: String? get() = UserConfig.userName

        /**
         * The preferences file is private to the app, and the saved queue lives under `CACHE_KEY`.
         */
        private val prefs get() = App.instance.getSharedPreferences("facebook_event", Context.MODE_PRIVATE)

        private fun cachedQueue(): List<String> {
            // A missing key reads as an empty array, so a first start restores no events.
            val array = JSONArray(prefs.getString(CACHE_KEY, null) ?: "[]")
            return List(array.length()) { array.getString(it) }
        }

        /** Tracking is on when a Facebook id is set. */
        fun isFacebookEnable() = facebookId.isNotEmpty()

        fun updateQueueCache() {
            // The whole queue is rewritten on each call. It must be called after any change to
            // `queue` so that a restart sees the same events.
            prefs.edit().putString(CACHE_KEY, JSONArray(queue.toList()).toString()).apply()
        }

        /** Queues [event] for the page and hands it over if the page is loaded. */
        fun addEvent(event: String) {
            queue.addLast(event)
            updateQueueCache()
            // The nudge happens only when a view is registered and has not been collected.
            // Otherwise the event waits in the queue and the cache.
            current?.get()?.check()
        }

        suspend fun reportToServerLog(event: String, status: String, errorMsg: String = "") =
            com.example.obs.player.ui.widget.reportToServerLog(event, status, errorMsg)

        /** Reports a failed login (loginError with [registerCount]). */
        suspend fun updateUserName() = com.example.obs.player.ui.widget.updateUserName()

        /** After a login that changed the user name: reloads the page, then queues "Login". */
        suspend fun updateUserNameDelay() = com.example.obs.player.ui.widget.updateUserNameDelay()
    }
}
