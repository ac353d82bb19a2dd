/*
 * Exercises the player's dialogs on one plain AppCompatActivity. PlayerPayDialog clicks reach its
 * listener, swipes post ScrollEvents, and AppConfig.serverStatus.openInvite decides whether
 * sharing shows. WebViewDialog builds its URL, handles loading and error states and answers JS
 * alerts. The login tip and KeepWatchDialog show their texts. PlayerGameSelectDialog filters,
 * orders and pages the room's games. Tests run the main looper with runToEndOfTasks whenever state
 * is set through posted work.
 */
package com.example.obs.player.ui

import android.app.Dialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.webkit.*
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.example.obs.player.R
import com.example.obs.player.adapter.PlayerGameSelectAdapter
import com.example.obs.player.component.data.dto.GoodsDtoNew.GoodsEntity
import com.example.obs.player.constant.*
import com.example.obs.player.interfaces.BaseItemOnClickListener
import com.example.obs.player.model.IntoRoomRefactor
import com.example.obs.player.model.event.ScrollEvent
import com.example.obs.player.ui.dialog.game.*
import com.example.obs.player.ui.widget.dialog.*
import com.example.obs.player.ui.widget.layoutmanager.PageIndicatorView
import java.lang.reflect.Proxy
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    /**
     * The theme is set before setup runs onCreate, so every dialog here inflates under AppTheme.
     */
    private val activity: AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.AppTheme) }.setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).runToEndOfTasks()
    /**
     * The non-null assertion makes a missing id fail at the lookup.
     */
    private fun <T : View> Dialog.view(id: Int): T = findViewById<T>(id)!!
    /**
     * Type defaults to 0; the tests use type 1 for the interactive kind that the room filter
     * treats apart.
     */
    private fun game(id: String, type: Int = 0) = GoodsEntity(id, "game $id", type)

    private fun payDialog(openInvite: String?, calls: MutableList<String> = mutableListOf()): PlayerPayDialog {
        // Set before the dialog is built; the invite switch decides whether the share row shows
        // ("1" shows it, "0" hides it).
        AppConfig.serverStatus = AppConfig.ServerStatus(openInvite)
        return PlayerPayDialog(activity).apply {
            onPlayerPayListener = object : PlayerPayDialog.OnPlayerPayListener {
                override fun onPay(dialog: Dialog?, autoPay: Boolean) { calls += "pay $autoPay" }
                override fun onExcess(dialog: Dialog?) { calls += "excess" }
                override fun goTuiGuang(dialog: Dialog?) { calls += "share" }
                override fun autoCheck(ischeck: Boolean) { calls += "auto $ischeck" }
            }
            // The dialog is shown before it is returned, so its views exist for findViewById.
            show()
        }
    }

    @Test
    fun payDialogControlsReachItsListener() {
        val calls = mutableListOf<String>()
        val dialog = payDialog("1", calls)
        dialog.title = "Pay to watch"
        // excess is set through an observable and reaches the view only after idle().
        dialog.excess.set("Short by 5")
        idle()
        assertEquals("Short by 5", dialog.view<TextView>(R.id.tv_excess).text.toString())
        assertEquals(View.VISIBLE, dialog.view<View>(R.id.layout_share).visibility)
        // The first click checks auto_check, so the pay click then reports autoPay true; three
        // separate controls all lead to onExcess.
        for (id in listOf(R.id.auto_check, R.id.layout_pay_bt, R.id.tv_excess, R.id.img_recharge, R.id.ll_recharge, R.id.layout_share))
            dialog.view<View>(id).performClick()
        assertEquals(listOf("auto true", "pay true", "excess", "excess", "excess", "share"), calls)
    }

    @Test
    fun payDialogHidesShareWhenInviteIsOff() {
        val dialog = payDialog("0")
        assertEquals(View.GONE, dialog.view<View>(R.id.layout_share).visibility)
        // With invite off, text_view2 is hidden as well as the share row.
        assertEquals(View.GONE, dialog.view<View>(R.id.text_view2).visibility)
    }

    @Test
    fun payDialogBackDismissesOnlyWhenCancelable() {
        val dialog = payDialog(null).apply { setCancelable(true) }
        // When cancelable, back closes only the dialog and leaves the activity running.
        dialog.onBackPressed()
        assertFalse(dialog.isShowing || activity.isFinishing)
        dialog.setCancelable(false)
        dialog.show()
        // When not cancelable, the close control leaves the dialog showing and finishes the
        // activity.
        dialog.view<View>(R.id.layout_close).performClick()
        assertTrue(dialog.isShowing && activity.isFinishing)
    }

    /**
     * Collects ScrollEvents through EventBus; it must be registered before the swipe and
     * unregistered afterwards.
     */
    class Events { val got = mutableListOf<ScrollEvent>(); @Subscribe fun on(e: ScrollEvent) { got += e } }

    @Test
    fun payDialogVerticalSwipePostsScrollEventAndDismisses() {
        val dialog = payDialog(null)
        val events = Events().also { EventBus.getDefault().register(it) }
        fun touch(action: Int, y: Float) = dialog.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, y, 0))
        // Worked trace: 500→350 is 150 px up and does nothing, while 500→280 is 220 px up, posts
        // one event with isUp true and dismisses.
        touch(MotionEvent.ACTION_DOWN, 500f)
        touch(MotionEvent.ACTION_MOVE, 350f)
        assertTrue(dialog.isShowing && events.got.isEmpty())
        touch(MotionEvent.ACTION_MOVE, 280f)
        EventBus.getDefault().unregister(events)
        assertFalse(dialog.isShowing)
        assertEquals(listOf(true), events.got.map { it.isUp })
    }

    @Test
    fun webViewLoadsWithChannelHidesLoadingShowsFailureAndAnswersAlerts() {
        val url = { u: String -> WebViewDialog(activity, u).apply { show() }.view<WebView>(R.id.web_view) }
        // comId=obs01 is joined with & when the URL already has a query and with ? when it has
        // none.
        assertEquals("https://h5.example/p?a=1&comId=obs01", shadowOf(url("https://h5.example/p?a=1")).lastLoadedUrl)
        val dialog = WebViewDialog(activity, "https://h5.example/p").apply { show() }
        val web = dialog.view<WebView>(R.id.web_view)
        assertEquals("https://h5.example/p?comId=obs01", shadowOf(web).lastLoadedUrl)
        // Mixed content is never allowed.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.settings.mixedContentMode)
        // At progress 90 the loading text is already gone.
        shadowOf(web).webChromeClient.onProgressChanged(web, 90)
        assertEquals(View.GONE, dialog.view<View>(R.id.loading_txt).visibility)
        val error = object : WebResourceError() {
            override fun getErrorCode() = -2
            override fun getDescription() = "offline"
        }
        // A dynamic proxy answers only isForMainFrame and getUrl; any other method gives null.
        fun request(main: Boolean) = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebResourceRequest::class.java)) { _, m, _ ->
            when (m.name) { "isForMainFrame" -> main; "getUrl" -> Uri.parse("https://h5.example/p"); else -> null }
        } as WebResourceRequest
        shadowOf(web).webViewClient.onReceivedError(web, request(false), error)
        // An error on a subframe request leaves the empty view hidden.
        assertEquals(View.GONE, dialog.view<View>(R.id.empty).visibility)
        shadowOf(web).webViewClient.onReceivedError(web, request(true), error)
        // The same error on the main frame shows the empty view.
        assertEquals(View.VISIBLE, dialog.view<View>(R.id.empty).visibility)
        var confirmed = false
        // onJsAlert returns true, meaning the dialog handles the alert itself and shows an
        // AlertDialog.
        assertTrue(shadowOf(web).webChromeClient.onJsAlert(web, "u", "Hello", JsResult { confirmed = true }))
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Hello", alert.findViewById<TextView>(android.R.id.message)!!.text.toString())
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The positive button confirms the JsResult, which runs the lambda.
        assertTrue(confirmed)
    }

    @Test
    fun loginTipShowsItsTextsAndConfirmDismisses() {
        val dialog = TipDialogLoginBuilder2(activity).builder().apply { show() }
        assertEquals("Please log in first", dialog.view<TextView>(R.id.text2).text.toString())
        val confirm = dialog.view<TextView>(R.id.dialog_tip_bt)
        assertEquals("Confirm", confirm.text.toString())
        confirm.performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun keepWatchShowsTextsAndReachesItsListener() {
        val clicks = mutableListOf<String>()
        val dialog = KeepWatchDialog(activity).setTitle("Keep watching?").setLeftBtText("No").setRightBtText("Yes")
            .setTipOnClickListener(object : KeepWatchDialog.TipOnClickListener {
                override fun onRightListener(dialog: Dialog) { clicks += "right" }
                override fun onLeftListener(dialog: Dialog) { clicks += "left" }
            })
        dialog.show()
        assertEquals("Keep watching?", dialog.view<TextView>(R.id.dialog_tip_title).text.toString())
        dialog.view<TextView>(R.id.dialog_left_bt).performClick()
        dialog.view<TextView>(R.id.dialog_right_bt).performClick()
        assertEquals(listOf("left", "right"), clicks)
        // hideLeftBt also hides the divider lin, not only the button.
        dialog.hideLeftBt()
        assertEquals(View.GONE, dialog.view<View>(R.id.dialog_left_bt).visibility)
        assertEquals(View.GONE, dialog.view<View>(R.id.lin).visibility)
    }

    @Test
    fun gameSelectShowsTheRoomsGamesLiveFirstAndReachesTheItemListener() {
        val dialog = PlayerGameSelectDialog(activity)
        var tapped: GoodsEntity? = null
        dialog.setItemOnClickListener(object : BaseItemOnClickListener<GoodsEntity> {
            override fun onItemOnClick(t: GoodsEntity, position: Int) { tapped = t }
        })
        // Nine games of type 0 and one of type 1; game 10 is left out for this room.
        val games = (1..9).map { game("$it") } + game("10", type = 1)
        // The room's current game is 3; it moves to the front and the rest keep their order.
        dialog.setGameData(IntoRoomRefactor(gameId = "3"), games)
        dialog.show()
        idle()
        val pager = dialog.view<RecyclerView>(R.id.page_view)
        val shown = (pager.adapter as PlayerGameSelectAdapter).dataList.map { it.gameId }
        // Worked trace: 1..9 with 3 first gives 3,1,2,4,5,6,7,8,9, and game 10 is dropped.
        assertEquals(listOf("3", "1", "2", "4", "5", "6", "7", "8", "9"), shown)
        val indicator = dialog.view<PageIndicatorView>(R.id.page_indicator_view)
        // Nine items with eight on a page make two pages, hence two indicator dots and eight
        // laid-out children.
        assertEquals(2, indicator.childCount)
        assertEquals(8, pager.childCount)
        // Position 1 holds game "1", because the current game took position 0.
        pager.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("1", tapped!!.gameId)
        // Scrolling one page width selects page index 1, where position 8 holds game 9.
        pager.scrollBy(pager.width, 0)
        assertEquals(1, indicator.selectIndex)
        assertEquals("game 9", (pager.findViewHolderForAdapterPosition(8)!!.itemView as TextView).text.toString())
    }

    @Test
    fun gameFilterFollowsTheRoom() {
        val dialog = PlayerGameSelectDialog(activity)
        val adapter = dialog.view<RecyclerView>(R.id.page_view).adapter as PlayerGameSelectAdapter
        val games = listOf(game("1"), game("2", type = 1))
        // An interactive room keeps only the type-1 game.
        dialog.setGameData(IntoRoomRefactor(gameId = "2", isInteractiveGame = true), games)
        assertEquals(listOf("2"), adapter.dataList.map { it.gameId })
        dialog.setGameData(IntoRoomRefactor(gameId = "1", isCockFighting = true), games)
        // A cock-fighting room shows no games.
        assertEquals(0, adapter.itemCount)
        dialog.setGameData(null, games)
        // With no room info, no games are shown.
        assertEquals(0, adapter.itemCount)
    }

    @Test
    fun pageIndicatorKeepsTheLastPageWhenPagesShrink() {
        val dialog = PlayerGameSelectDialog(activity)
        // With pages shrinking from 3 to 2, a selection on page 2 is clamped to the last page, 1.
        dialog.onPageSizeChanged(3)
        dialog.onPageSelect(2)
        dialog.onPageSizeChanged(2)
        assertEquals(1, dialog.view<PageIndicatorView>(R.id.page_indicator_view).selectIndex)
    }
}
