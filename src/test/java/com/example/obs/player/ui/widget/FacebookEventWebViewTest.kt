/*
 * Robolectric tests for FacebookEventWebView's companion, which keeps a queue of tracking events
 * and hands them to the page one at a time as fbTracker2 calls. The tests read each step back from
 * AdjustLog. No real page runs: a test calls onPageFinished itself, waits for the expected script
 * in ShadowWebView and answers through the captured callback, or leaves it unanswered so the send
 * times out. The queue, checkMutex and both logs live in shared objects, so setUp clears them, and
 * tearDown waits for the mutex to be free before destroying the views. Other tests cover the load
 * report, the login report and AppsFlyer recharges.
 */
package com.example.obs.player.ui.widget

import android.os.Looper.getMainLooper
import android.content.DialogInterface
import android.view.LayoutInflater
import com.drake.net.NetConfig
import com.example.obs.player.R
import androidx.appcompat.app.AppCompatActivity
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.ui.widget.FacebookEventWebView.Companion as Fb
import com.example.obs.player.utils.AppsFlyerEvents
import com.example.obs.server.AdjustLog
import com.example.obs.server.LoadReport
import com.example.obs.server.StandInServer
import com.example.obs.signin.SignInDialog
import java.time.Duration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FacebookEventWebViewTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        NetConfig.host = StandInServer.start()
        Fb.queue.clear()
        AdjustLog.entries.clear()
        LoadReport.entries.clear()
    }

    private val views = mutableListOf<FacebookEventWebView>()

    @After
    fun tearDown() {
        until { !Fb.checkMutex.isLocked }
        views.forEach { it.destroy() }
    }

    /**
     * Unlike the game tests' until, this one idles the main looper fully and allows 15 s. Its
     * timeout message includes the log entries, to show how far the run got.
     */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out; log: ${log()}" }
            shadowOf(getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    private fun JsonObject.s(key: String) = this[key]?.jsonPrimitive?.content
    /**
     * Writes each entry as event/status/errorMsg. A missing key prints as "null", because a string
     * template writes null that way.
     */
    private fun log() = AdjustLog.entries.map { "${it.s("event")}/${it.s("status")}/${it.s("errorMsg")}" }

    /** The web view as the program creates it, its page loaded. */
    private fun view() = (LayoutInflater.from(app).inflate(R.layout.view_facebook_event, null) as FacebookEventWebView)
        .also { views += it }
    /**
     * Robolectric's WebView loads nothing by itself, so onPageFinished is called directly to mark
     * the page loaded.
     */
    private fun loaded() = view().also { shadowOf(it).webViewClient.onPageFinished(it, Fb.PAGE_URL) }

    /** Waits for the page to be handed [js], then answers as the page does. */
    private fun FacebookEventWebView.answer(js: String, result: String?) {
        until { shadowOf(this).lastEvaluatedJavascript?.startsWith(js) == true }
        // A null result leaves the callback unanswered, so the send has to time out.
        result?.let { shadowOf(this).lastEvaluatedJavascriptCallback.onReceiveValue(it) }
    }

    /**
     * Both events must be answered in order. Answering Purchase waits for its script to be the
     * latest one, which fails if Search was sent before Purchase's answer.
     */
    @Test
    fun queuedEventsKeptAcrossStartsGoToThePageOneByOne() {
        Fb.addEvent("Purchase")
        Fb.addEvent("Search")
        Fb.queue.clear() // a new start: the queue comes back from its cache
        val web = loaded()
        web.answer("javascript:fbTracker2('Purchase',", "\"success\"")
        web.answer("javascript:fbTracker2('Search',", "\"success\"")
        until { log().size == 4 }
        // Each success logs the event with status 2, then an interactionCompleted entry that holds
        // the page's raw answer.
        assertEquals(listOf("Purchase/2/", "interactionCompleted//event:Purchase   result:\"success\"",
            "Search/2/", "interactionCompleted//event:Search   result:\"success\""), log())
        assertEquals(0, Fb.queue.size)
        until { app.getSharedPreferences("facebook_event", 0).getString("queue", null) == "[]" }
    }

    /**
     * Any answer other than success is expected to appear as a third entry, with status 3 and the
     * raw answer as errorMsg.
     */
    @Test
    fun aFailedEventIsReportedWithStatus3() {
        Fb.addEvent("Purchase")
        loaded().answer("javascript:fbTracker2('Purchase',", "\"error\"")
        until { log().size == 3 }
        assertEquals("Purchase/3/\"error\"", log()[2])
    }

    /**
     * With no answer, the send is logged as a timeout with status 3 and stays queued. Its callback
     * is then answered only after the next run has sent Purchase again, and the following waits
     * must still see that run's Purchase and Search.
     */
    @Test
    fun anUnansweredEventTimesOutWithStatus3_itsLateAnswerRemovesNoOtherEvent() {
        Fb.addEvent("Purchase")
        val web = loaded()
        web.answer("javascript:fbTracker2('Purchase',", null)
        until { log().size == 3 }
        assertEquals(listOf("Purchase/2/", "interactionCompleted//event:Purchase   result:error  Timeout",
            "Purchase/3/error  Timeout"), log())
        assertEquals(listOf("Purchase"), Fb.queue.toList()) // left for the next run
        val late = shadowOf(web).lastEvaluatedJavascriptCallback
        Fb.addEvent("Search") // the next run sends Purchase again
        // A different callback object means the new run is now waiting on the page, so the late
        // answer lands during that run.
        until { shadowOf(web).lastEvaluatedJavascriptCallback !== late }
        late.onReceiveValue("\"success\"")
        web.answer("javascript:fbTracker2('Purchase',", "\"success\"")
        web.answer("javascript:fbTracker2('Search',", "\"success\"")
        until { Fb.queue.isEmpty() }
    }

    /**
     * Creating the view already loads PAGE_URL, but the report is expected only after
     * onPageFinished.
     */
    @Test
    fun theLoadReportIsPostedWhenThePageHasLoaded() {
        val web = view()
        assertEquals(Fb.PAGE_URL, shadowOf(web).lastLoadedUrl)
        assertEquals(0, LoadReport.entries.size)
        shadowOf(web).webViewClient.onPageFinished(web, Fb.PAGE_URL)
        until { LoadReport.entries.size == 1 }
        val report = LoadReport.entries[0]
        assertEquals(listOf("loadreport", app.getString(R.string.facebook_id), "536"),
            listOf(report.s("event"), report.s("fbid"), report.s("appver")))
    }

    @Test
    fun aLoginReloadsThePageAndQueuesLogin_aFailedOneIsReported() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        SignInDialog(activity) {}.apply { name.setText("viewer"); password.setText("secret") }
            .show().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until { UserConfig.token != null }
        val web = loaded()
        // MainScope runs on the main dispatcher, so this starts only when the looper is idled
        // below.
        MainScope().launch { Fb.updateUserNameDelay() }
        shadowOf(getMainLooper()).idle()
        assertEquals(1, shadowOf(web).reloadInvocations)
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500))
        web.answer("javascript:reportLogin(", "\"success\"")
        // The JSON argument lies between "('" and the next "')". For reportLogin('{...}') that is
        // {...}.
        val sent = JSONObject(shadowOf(web).lastEvaluatedJavascript.substringAfter("('").substringBefore("')"))
        assertEquals("viewer 0912345678 vera@example.com 7", listOf("username", "ph", "em", "external_id")
            .joinToString(" ") { sent.getString(it) })
        until { log().size == 2 }
        runBlocking { Fb.updateUserName() }
        assertEquals("loginError//registerCount:0", log()[2])
    }

    @Test
    fun aRechargeWaitsForAppsFlyersAnswer() {
        // AppsFlyer is not started without a dev key: it answers the listener with an error.
        assertFalse(runBlocking { AppsFlyerEvents.logRecharge(app, 10.0, "USD") })
        // These two calls are only required to return without throwing.
        AppsFlyerEvents.logRechargeAsync(app, 10.0, "USD")
        AppsFlyerEvents.logBet(app, 5.0, "USD")
    }
}
