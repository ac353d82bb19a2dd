/*
 * Drives LiveRoomActivity under Robolectric against StandInServer, which answers on its own
 * threads while the main looper is advanced by hand. The companion helpers form the usual path:
 * enter builds and starts the activity, then waits for room info or a failure toast. openSignIn
 * and signIn go from a guarded tap through the login tip to the sign-in dialog, and return once a
 * token exists. Each test then reads the live manager's binding, view model, dialogs and toasts.
 * The server starts once per class, so wallets and event logs carry over from one test to the
 * next.
 */
package com.example.obs.player.component.player.live

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.example.obs.player.R
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.ui.activity.LiveRoomActivity
import com.example.obs.player.ui.dialog.game.GiveRewardDialog
import com.example.obs.player.ui.widget.dialog.KeepWatchDialog
import com.example.obs.player.ui.widget.dialog.TipDialog
import com.example.obs.player.ui.widget.FacebookEventWebView
import com.example.obs.server.AdjustLog
import com.example.obs.server.StandInServer
import com.example.obs.server.Wallet
import java.time.Duration
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVideoView

@RunWith(RobolectricTestRunner::class)
class LiveRoomTest {
    companion object {
        /**
         * StandInServer is started once before any test in the class, so its wallets and logs
         * outlive single tests; the tracking test compares counts before and after for this
         * reason.
         */
        @BeforeClass @JvmStatic fun server() { StandInServer.start() }

        /**
         * Advances the main looper clock by the given seconds and runs every task due by then;
         * with zero it runs only what is already due.
         */
        fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

        /** Runs the main looper until [done], while the server answers on its threads. */
        fun until(done: () -> Boolean) {
            // The deadline is ten seconds of wall time, not looper time, because the server
            // replies on real threads.
            val end = System.currentTimeMillis() + 10_000
            // Each pass sleeps 5 ms to let server threads deliver, then drains due main-looper
            // tasks; check throws IllegalStateException("timed out") once the deadline passes.
            while (!done()) { check(System.currentTimeMillis() < end) { "timed out" }; Thread.sleep(5); idle() }
        }

        fun enter(room: String?, intent: Intent = Intent(RuntimeEnvironment.getApplication(), LiveRoomActivity::class.java)): LiveRoomActivity {
            // A null room leaves the intent without a room id, so the activity must pick the room
            // on its own, as the launcher test expects.
            room?.let { intent.putExtra(LiveManager.EXTRA_ROOM_ID, it) }
            val activity = Robolectric.buildActivity(LiveRoomActivity::class.java, intent).setup().get()
            // Ends either when room info arrives or when any toast is shown, so the error-path
            // tests return here too, with the toast still readable.
            until { activity.liveManager.roomInfoNew != null || ShadowToast.shownToastCount() > 0 }
            idle()
            return activity
        }

        /**
         * Depth-first over children in index order, so index 0 is the first EditText in layout
         * order; views that are neither EditText nor ViewGroup add nothing.
         */
        fun edits(v: View): List<EditText> = if (v is EditText) listOf(v)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { edits(g.getChildAt(it)) } }.orEmpty()

        /** A signed-out tap on [view] shows the login tip, whose confirm opens the room's sign-in stand-in. */
        fun openSignIn(view: View): AlertDialog {
            view.performClick()
            val tip = ShadowDialog.getLatestDialog()
            // The tip must be the login prompt before its confirm button is pressed; otherwise the
            // cast to AlertDialog below would meet the wrong dialog.
            assertEquals("Please log in first", tip.findViewById<TextView>(R.id.text2).text.toString())
            tip.findViewById<View>(R.id.dialog_tip_bt).performClick()
            idle()
            return ShadowDialog.getLatestDialog() as AlertDialog
        }

        fun signIn(view: View, name: String) {
            val dialog = openSignIn(view)
            // The first field takes the user name and the second the password "secret".
            edits(dialog.window!!.decorView).let { it[0].setText(name); it[1].setText("secret") }
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Sign-in counts as done only when UserConfig.token is non-null and non-empty.
            until { !UserConfig.token.isNullOrEmpty() }
        }
    }

    @Test fun launcherEntersTheRoomOfTheSettingAndPlays() {
        val app = RuntimeEnvironment.getApplication()
        // The launcher intent carries no room id, yet the room entered is L1001.
        val m = enter(null, app.packageManager.getLaunchIntentForPackage(app.packageName)!!).liveManager
        assertEquals("L1001", m.roomInfoNew!!.liveId)
        assertEquals(View.VISIBLE, m.binding.playerLayout.visibility)
        val video = shadowOf(m.binding.videoView)
        // The video URI ends in /stream/ plus the live id, here L1001.
        assertTrue(video.videoURIString.endsWith("/stream/L1001.m3u8"))
        assertEquals(ShadowVideoView.START, video.currentVideoState)
    }

    @Test fun freeRoomFillsItsViewsAndTheShareTipGoesAfterThreeSeconds() {
        val b = enter("1001").liveManager.binding
        assertEquals(View.VISIBLE, b.constlayout.visibility)
        assertEquals("Invite code: AMY101", b.roomId.text.toString())
        assertEquals(View.VISIBLE, b.btnFollow.visibility) // signed out: not following
        assertEquals(View.VISIBLE, b.imgToy.visibility)
        assertEquals(View.VISIBLE, b.shareGift.visibility)
        assertEquals(View.VISIBLE, b.tvShareGiftTip.visibility)
        assertEquals(View.VISIBLE, b.danmuLayer.visibility)
        // Three seconds of looper time let the delayed hide of the share tip run.
        idle(3)
        assertEquals(View.GONE, b.tvShareGiftTip.visibility)
    }

    @Test fun noRateModelHidesTheQualityTip() {
        val m = enter("1001").liveManager
        m.binding.clUpgradeVip.visibility = View.VISIBLE
        // Calling the callback with null acts as a reply that has no rate model.
        PlayerTimeRateCallback(m, "L1001").invoke(null)
        idle(1)
        assertEquals(View.GONE, m.binding.clUpgradeVip.visibility)
    }

    @Test fun anchorHeadAsksToSignInThenLoadsWalletsAndOpensTheProfile() {
        val m = enter("1001").liveManager
        // Any guarded view starts sign-in; countView is used here and headPortrait in
        // ownRoomOpensNoProfile.
        signIn(m.binding.countView, "viewer")
        idle(1)
        m.binding.headPortrait.performClick()
        // Tapping the head loads wallets and shows a profile alert whose message starts with the
        // anchor's invite code; both are awaited together.
        until { m.mViewModel.wallets != null && message()?.startsWith("Invite code: AMY101") == true }
        assertEquals(Wallet.balance("viewer").toDouble(), m.mViewModel.wallets!!.balance, 0.0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        // Runs all pending main-looper tasks so the dialog opened by the neutral button is showing
        // before it is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog() is GiveRewardDialog)
    }

    @Test fun signInTellsTheTrackingPage() {
        val m = enter("1001").liveManager
        // This is a baseline count, because loginError entries from earlier tests stay in
        // AdjustLog.
        val errors = AdjustLog.entries.count { it["event"]?.jsonPrimitive?.content == "loginError" }
        val dialog = openSignIn(m.binding.countView)
        edits(dialog.window!!.decorView).let { it[0].setText("viewer"); it[1].setText("wrong") }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A wrong password must add exactly the next loginError entry before the real sign-in
        // follows.
        until { AdjustLog.entries.count { it["event"]?.jsonPrimitive?.content == "loginError" } > errors }
        val logins = FacebookEventWebView.queue.count { it == "Login" }
        signIn(m.binding.countView, "viewer")
        idle(1)
        // One successful sign-in queues one more "Login" event.
        assertEquals(logins + 1, FacebookEventWebView.queue.count { it == "Login" })
    }

    @Test fun ownRoomOpensNoProfile() {
        val m = enter("1001").liveManager
        // User amy owns the invite code AMY101, the same code this room shows, so the room is her
        // own.
        signIn(m.binding.headPortrait, "amy")
        until { m.mViewModel.getMyInvitationCode() == "AMY101" }
        // The dialog count is taken before the tap; the head click must load wallets yet add no
        // dialog.
        val before = ShadowDialog.getShownDialogs().size
        idle(1)
        m.binding.headPortrait.performClick()
        until { m.mViewModel.wallets != null }
        assertEquals(before, ShadowDialog.getShownDialogs().size)
    }

    @Test fun paidRoomPreviewsThenPlaysOnlyOncePaidAndAsksToKeepWatching() {
        val m = enter("1002").liveManager
        signIn(m.binding.countView, "viewer")
        assertEquals("Ben", m.binding.tvPreviewName.text.toString())
        assertEquals(View.VISIBLE, m.binding.playerLayout.visibility)
        // Worked number: the pay title later reads "Balance 2.50, short 2.50", so the price is
        // 5.00 and this top-up is not enough.
        Wallet.topUp("viewer", 2.5)
        // Fifteen seconds of looper time run the preview out, and the pay dialog takes over from
        // the player.
        idle(15)
        val pay = m.payDialog
        until { pay.isShowing }
        assertEquals(View.VISIBLE, m.binding.previewMask.visibility)
        assertEquals(View.GONE, m.binding.playerLayout.visibility)
        assertEquals("Ben's paid live / Balance 2.50, short 2.50", pay.title + " / " + pay.view<TextView>(R.id.tv_excess).text)
        pay.view<View>(R.id.layout_share).performClick()
        // Sharing starts a chooser; its EXTRA_INTENT carries the share text with Ben's invite
        // code.
        val shared = shadowOf(m.activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
        assertEquals("Watch Ben live with me! Invite code: BEN102", shared!!.getStringExtra(Intent.EXTRA_TEXT))
        pay.pay()
        // Paying 5.00 from a balance of 2.50 fails on the server, and the dialog stays open.
        until { ShadowToast.getTextOfLatestToast() == "insufficient balance" }
        assertTrue(pay.isShowing)
        pay.view<View>(R.id.tv_excess).performClick() // recharge, then close it: a second preview starts
        (ShadowDialog.getLatestDialog() as TipDialog).binding.tipSure.performClick()
        // The room object is kept so that a reload can be detected by identity below.
        val room = m.roomInfoNew
        ShadowDialog.getLatestDialog().dismiss()
        // !== compares references, so this waits for a freshly loaded room info, which comes from
        // the second preview.
        until { m.roomInfoNew !== room }
        // A second 2.5 brings the balance to 5.00, which equals the price.
        Wallet.topUp("viewer", 2.5)
        pay.pay()
        // buy turns false only after the server accepts the payment.
        until { !m.roomInfoNew!!.buy }
        idle(16)
        assertFalse(pay.isShowing)
        assertTrue(m.isInFeeDuration)
        assertEquals(View.VISIBLE, m.binding.playerLayout.visibility)
        // Worked number: 2.50 + 2.50 - 5.00 = 0, so signum is 0.
        assertEquals(0, Wallet.balance("viewer").signum())
        // Forty-five more seconds end the paid watch time, and KeepWatchDialog replaces the
        // player.
        idle(45)
        assertTrue(ShadowDialog.getLatestDialog() is KeepWatchDialog)
        assertEquals(View.GONE, m.binding.playerLayout.visibility)
        pay.view<View>(R.id.tv_back_room).performClick()
        assertTrue(m.activity.isFinishing)
    }

    /**
     * Returns the message text of the newest dialog, or null when that dialog is not an
     * AlertDialog or has no message view.
     */
    private fun message() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun <T : View> Dialog.view(id: Int) = findViewById<T>(id)

    private fun Dialog.pay() = view<View>(R.id.layout_pay_bt).performClick()

    /**
     * Room 1003 has a pay type the activity does not handle, so it finishes at once.
     */
    @Test fun otherPayTypeCloses() = assertTrue(enter("1003").isFinishing)

    @Test fun endedLiveFinishesTheAnchorsLive() {
        // Room 9999 reports an ended live; the activity finishes with a toast.
        assertTrue(enter("9999").isFinishing)
        assertEquals("The live has ended", ShadowToast.getTextOfLatestToast())
    }

    @Test fun otherServerErrorShowsItsMessage() {
        // An empty room id gets a server error whose message is toasted, and the activity stays
        // open.
        assertFalse(enter("").isFinishing)
        assertEquals("roomId missing", ShadowToast.getTextOfLatestToast())
    }

    @Test fun successWithNoDataCloses() {
        // Room 1009 answers success with no data; the activity finishes and toasts the app's fixed
        // text.
        val activity = enter("1009")
        assertTrue(activity.isFinishing)
        assertEquals("房间信息获取失败", ShadowToast.getTextOfLatestToast())
    }
}
