/*
 * Drives LiveRoomActivity under Robolectric against StandInServer by clicking real views and
 * reading dialogs, toasts, the danmu layer and the ZEGO engine's streams. Most tests enter a room
 * through LiveRoomTest, and sender logs a second engine into the same ZEGO room so that room
 * commands can be pushed as JSON. Shared objects such as RoomActions, Wallet and the static
 * GiftAndToyDialog.pkLiveRoom carry state between steps, so the steps inside each test depend on
 * their order.
 */
package com.example.obs.player.component.player.live

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.net.Uri
import android.view.*
import android.view.View.GONE
import android.webkit.WebView
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.example.obs.player.R
import com.example.obs.player.component.player.live.LiveRoomTest.Companion as T
import com.example.obs.player.ui.activity.LiveRoomActivity
import com.example.obs.player.ui.dialog.GiftAndToyDialog
import com.example.obs.player.ui.dialog.game.*
import com.example.obs.player.ui.dialog.live.*
import com.example.obs.player.ui.widget.dialog.*
import com.example.obs.server.*
import im.zego.zegoexpress.*
import im.zego.zegoexpress.entity.*
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

/** The live room's controls, playback timers, ZEGO callbacks, room events and tips. */
@RunWith(RobolectricTestRunner::class)
class LiveRoomControlsTest {
    // Started once before the first test, so every activity in this class talks to the same
    // server.
    companion object { @BeforeClass @JvmStatic fun server() { StandInServer.start() } }

    // The dialog shown most recently, so the helpers below act on whatever the last click opened.
    private fun last() = ShadowDialog.getLatestDialog()
    private fun toast() = ShadowToast.getTextOfLatestToast()
    private fun tip() = last() as TipDialog
    private fun sure() = tip().binding.tipSure.performClick()
    private fun TextView.s() = text.toString()
    private fun LiveManager.line() = ((binding.danmuLayer as ViewGroup).getChildAt(0) as TextView).s()
    private fun LiveManager.frag(tag: String) = activity.supportFragmentManager.findFragmentByTag(tag)!!
    // Both !! fail the test when no room info has loaded or no engine exists yet.
    private fun LiveManager.playing() = roomInfoNew!!.liveId in zegoEngine!!.playingStreams

    /** Another client of [m]'s ZEGO room. */
    private fun sender(m: LiveManager): (String) -> Unit {
        val room = m.zegoRoom!!
        // A separate engine logged in as anchor, so each command arrives from another member of
        // the room.
        val e = ZegoExpressEngine.createEngine(1, null, null).apply { loginRoom(room, ZegoUser("anchor"), null, null) }
        // Idles after each send so the room has handled the command before the caller asserts.
        return { e.sendCustomCommand(room, it, null, null); T.idle() }
    }

    @Test fun controls() {
        val m = T.enter("1004").liveManager; val b = m.binding
        T.signIn(b.countView, "viewer"); b.btnFollow.performClick(); T.until { b.btnFollow.visibility == GONE }
        b.tvPkName.performClick(); sure(); T.until { toast() == "Followed" }
        // containsAll lets RoomActions.follows hold entries from earlier tests, and only these two
        // must be present.
        assertTrue(RoomActions.follows.containsAll(listOf("viewer/101", "viewer/102")))
        b.tvAnchorName.performClick(); assertEquals("Amy\nInvite code: AMY101", tip().binding.tipText.s())
        b.btnGame.performClick(); val g = m.playerGameSelectDialog.findViewById<RecyclerView>(R.id.page_view)
        // findViewHolderForAdapterPosition stays null until the first cell is laid out, so the
        // click waits for it.
        T.until { g.findViewHolderForAdapterPosition(0) != null }
        g.findViewHolderForAdapterPosition(0)!!.itemView.performClick(); assertTrue(last() is OneMWinGoGameDialog)
        b.btnMessage.performClick(); T.idle()
        val input = m.frag("message").requireView(); val send = input.findViewById<View>(R.id.send)
        send.performClick() // blank: not sent
        input.findViewById<EditText>(R.id.input).setText("hi")
        send.performClick()
        // Waits for a shown line, so the server's record and the screen are both checked after the
        // send has finished.
        T.until { (b.danmuLayer as ViewGroup).childCount > 0 }
        assertEquals(listOf("viewer: hi"), RoomActions.messages["1004"])
        assertEquals("Vera: hi", m.line())
        b.btnGift.performClick(); b.imgToy.performClick(); T.idle()
        assertEquals(GiftAndToyDialog.PAGE_TOY, m.frag("GiftAndToyDialog").requireView().findViewById<ViewPager2>(R.id.pager).currentItem)
        b.btnDanmuSetting.performClick(); assertTrue(last() is DanMuSettingDialog)
        b.clUpgradeVip.performClick(); last().findViewById<ViewGroup>(R.id.rates).getChildAt(1).performClick()
        assertEquals("Watching in 720P", b.clUpgradeVip.s())
        b.btnBetHistory.performClick(); T.idle(); m.frag("UserOrderHisDialog")
        b.btnRecharge.performClick(); sure()
        val web = last().findViewById<WebView>(R.id.web_view)
        var picked: Array<Uri>? = null
        // Plays a page asking for a file: the callback stores what the chooser hands back in
        // picked.
        shadowOf(web).webChromeClient.onShowFileChooser(web, { picked = it }, null)
        val act = shadowOf(m.activity); val room = m.roomInfoNew
        // Answers the picker the activity started with one content URI, as a picker app would.
        act.receiveResult(act.nextStartedActivityForResult.intent, RESULT_OK, Intent().setData(Uri.parse("content://a")))
        // !== tests identity, so a reload with equal content still ends the wait before picked is
        // read.
        T.until { m.roomInfoNew !== room }; assertEquals("content://a", picked!!.single().toString())
        b.btnClose.performClick(); assertTrue(m.activity.isFinishing)
    }

    @Test fun playbackTimers() {
        // Built directly rather than through T.enter, so the test holds the controller and can
        // pause, resume and destroy the activity.
        val c = Robolectric.buildActivity(LiveRoomActivity::class.java, Intent().putExtra(LiveManager.EXTRA_ROOM_ID, "1004")).setup()
        val m = c.get().liveManager
        T.until { m.roomInfoNew != null }; T.idle()
        assertTrue(m.playing() && GiftAndToyDialog.pkLiveRoom)
        c.pause(); T.idle(); assertFalse(m.playing())
        c.resume(); T.idle(); assertTrue(m.playing())
        T.idle(30) // not following: asked to
        (last() as RemindFollowDialog).binding.tipSure.performClick()
        T.until { toast() == "Please sign in" }
        c.pause().stop().destroy(); T.idle() // leaves the ZEGO room, clears the PK flag
        // pkLiveRoom is static, so it must be clear here or it would still be set for later tests.
        assertFalse(m.playing() || GiftAndToyDialog.pkLiveRoom)
    }

    @Test fun zegoCallbacks() {
        val m = T.enter("1004").liveManager
        m.binding.btnRecharge.performClick(); sure()
        last().dismiss() // enters again
        // Re-entry logs in and starts playing asynchronously, so the test waits for both.
        T.until { m.isZegoLoggedIn && m.playing() }
        sender(m)("""{"type":"count","value":"42"}"""); assertEquals("42", m.binding.countView.s())
        val mic = arrayOf(Manifest.permission.RECORD_AUDIO); val z = m.binding.zegoView
        z.performClick(); T.idle() // denied, then granted
        // Robolectric only records the request, so the denial is fed back with the request code
        // the activity itself used.
        m.activity.onRequestPermissionsResult(shadowOf(m.activity).lastRequestedPermission.requestCode, mic, intArrayOf(PERMISSION_DENIED)); T.idle()
        assertEquals("Not allowed: android.permission.RECORD_AUDIO", toast())
        // Granting at application level lets the second click pass the check and start publishing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*mic)
        z.performClick(); T.idle()
        assertEquals("m2_101_guest", m.zegoEngine!!.publishingStream)
    }

    @Test fun roomEvents() {
        val m = T.enter("1004").liveManager; val b = m.binding; val say = sender(m)
        say("""{"type":"gift","nickName":"Zoe","giftName":"Rose","count":3}"""); assertEquals("Zoe sent Rose ×3", m.line())
        say("""{"type":"enter","nickName":"Zoe"}"""); assertEquals(GONE, b.easySpan.visibility) // enter effects blocked
        // Flips both switches; the checks below show that enter effects are then shown and gift
        // lines are no longer added.
        b.btnDanmuSetting.performClick(); last().run { listOf(R.id.blockEnterEffect, R.id.giftEffects).forEach { findViewById<View>(it).performClick() } }
        say("""{"type":"gift","nickName":"Zoe","giftName":"Rose","count":3}"""); assertEquals(1, (b.danmuLayer as ViewGroup).childCount)
        say("""{"type":"chatUser","userId":"u9","streamId":"S9"}"""); assertTrue("S9" in m.zegoEngine!!.playingStreams)
        say("""{"type":"rate","rateName":"720P"}"""); assertEquals("Watching in 720P", b.clUpgradeVip.s())
        T.idle(6); assertEquals(GONE, b.clUpgradeVip.visibility)
        say("""{"type":"enter","nickName":"Zoe"}"""); assertEquals("Zoe entered the room", b.easySpan.s())
        T.idle(3); assertEquals(GONE, b.easySpan.visibility)
        say("""{"type":"maintenance","content":"Down at 2","updateUrl":"http://u/"}""")
        val t = tip()
        assertEquals("Down at 2", t.binding.tipText.s())
        sure(); t.binding.tipClose.performClick(); assertFalse(t.isShowing)
        assertEquals("http://u/", shadowOf(m.activity).nextStartedActivity.dataString)
        // Dismissed so that the next command's tip becomes the latest dialog.
        say("""{"type":"win"}"""); assertTrue(last() is RewardDialog); last().dismiss()
        say("""{"type":"disabled"}"""); sure(); assertTrue(m.activity.isFinishing)
    }

    @Test fun tips() {
        val m = T.enter("1005").liveManager; val b = m.binding; val say = sender(m)
        assertEquals("http://game.example/", shadowOf(b.gameWeb).lastLoadedUrl)
        // A paid window ending 600,000 ms, ten minutes, after now; the same command is sent twice
        // below.
        val paidEnd = """{"type":"paidEnd","value":${System.currentTimeMillis() + 600_000}}"""
        T.idle(15); T.until { m.payDialog.isShowing } // preview over, not bought
        // Each paidEnd reloads room info, seen as a new object, before the next step.
        var room = m.roomInfoNew; say(paidEnd); T.until { m.roomInfoNew !== room }
        say("""{"type":"resume"}"""); assertFalse(m.playing()) // a room command sells no window
        // A balance of 10 pays for exactly one auto-renewal, as the later zero-balance check
        // shows.
        T.signIn(b.countView, "ben"); Wallet.topUp("ben", 10)
        // Ticks auto-pay first, so later windows renew from the wallet without another click.
        m.payDialog.run { findViewById<View>(R.id.auto_check).performClick(); findViewById<View>(R.id.layout_pay_bt).performClick() }
        T.until { m.isInFeeDuration && m.playing() }
        room = m.roomInfoNew; say(paidEnd); T.until { m.roomInfoNew !== room }
        b.tipsView.performClick(); assertTrue(m.playing() && b.tipsView.visibility == GONE)
        say("""{"type":"pause"}"""); assertEquals("The anchor has paused the live", b.tipsView.s()); assertFalse(m.playing())
        b.tipsView.performClick(); assertEquals(GONE, b.tipsView.visibility)
        say("""{"type":"resume"}"""); assertTrue(m.playing())
        T.idle(61); T.until { Wallet.balance("ben").signum() == 0 && m.playing() } // auto-pay: renewed once
        // With the wallet empty, the next renewal cannot be paid, so a keep-watching dialog
        // appears and playback stops.
        T.idle(61); T.until { last() is KeepWatchDialog }; assertFalse(m.playing())
    }
}
