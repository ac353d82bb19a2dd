package com.example.obs.player.ui

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.example.obs.player.R
import com.example.obs.player.adapter.PlayerGameSelectAdapter
import com.example.obs.player.component.data.dto.GoodsDtoNew.GoodsEntity
import com.example.obs.player.interfaces.BaseItemOnClickListener
import com.example.obs.player.model.IntoRoomRefactor
import com.example.obs.player.ui.dialog.game.PlayerGameSelectDialog
import com.example.obs.player.ui.widget.dialog.KeepWatchDialog
import com.example.obs.player.ui.widget.layoutmanager.PageIndicatorView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    private val activity: AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.AppTheme) }.setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun <T : View> Dialog.view(id: Int): T = findViewById<T>(id)!!
    private fun game(id: String, type: Int = 0) = GoodsEntity(id, "game $id", type)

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
        val games = (1..9).map { game("$it") } + game("10", type = 1)
        dialog.setGameData(IntoRoomRefactor(gameId = "3"), games)
        dialog.show()
        idle()
        val pager = dialog.view<RecyclerView>(R.id.page_view)
        val shown = (pager.adapter as PlayerGameSelectAdapter).dataList.map { it.gameId }
        assertEquals(listOf("3", "1", "2", "4", "5", "6", "7", "8", "9"), shown)
        val indicator = dialog.view<PageIndicatorView>(R.id.page_indicator_view)
        assertEquals(2, indicator.childCount)
        assertEquals(8, pager.childCount)
        pager.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("1", tapped!!.gameId)
        pager.scrollBy(pager.width, 0)
        assertEquals(1, indicator.selectIndex)
        assertEquals("9", (pager.getChildViewHolder(pager.getChildAt(0)) as PlayerGameSelectAdapter.Holder).name.text.toString().removePrefix("game "))
    }

    @Test
    fun gameFilterFollowsTheRoom() {
        val dialog = PlayerGameSelectDialog(activity)
        val adapter = dialog.view<RecyclerView>(R.id.page_view).adapter as PlayerGameSelectAdapter
        val games = listOf(game("1"), game("2", type = 1))
        dialog.setGameData(IntoRoomRefactor(gameId = "2", isInteractiveGame = true), games)
        assertEquals(listOf("2"), adapter.dataList.map { it.gameId })
        dialog.setGameData(IntoRoomRefactor(gameId = "1", isCockFighting = true), games)
        assertEquals(0, adapter.itemCount)
        dialog.setGameData(null, games)
        assertEquals(0, adapter.itemCount)
    }

    @Test
    fun pageIndicatorKeepsTheLastPageWhenPagesShrink() {
        val dialog = PlayerGameSelectDialog(activity)
        dialog.onPageSizeChanged(3)
        dialog.onPageSelect(2)
        dialog.onPageSizeChanged(2)
        assertEquals(1, dialog.view<PageIndicatorView>(R.id.page_indicator_view).selectIndex)
    }
}
