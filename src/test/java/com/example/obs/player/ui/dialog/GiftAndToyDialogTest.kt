/*
 * Tests GiftAndToyDialog's pages against StandInServer: the gift list, the backpack and the toy
 * list. open starts the server, signs in a user, opens the dialog on a page and waits for that
 * page's rows. The extension helpers then pick grid items, choose counts from the popup or the
 * typed-count dialog, and press send. The wallet balance shows what each send cost. Every test
 * uses its own user name, so wallets from other tests never mix in.
 */
package com.example.obs.player.ui.dialog

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.drake.net.NetConfig
import com.example.obs.player.R
import com.example.obs.player.constant.LoginData
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.ui.fragment.live.GiftListFragment
import com.example.obs.player.ui.fragment.live.GiftPanelFragment
import com.example.obs.player.ui.fragment.live.PkgListFragment
import com.example.obs.player.ui.fragment.live.ToyListFragment
import com.example.obs.player.ui.widget.dialog.BottomGiftCountInputDialog
import com.example.obs.server.StandInServer
import com.example.obs.server.Wallet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GiftAndToyDialogTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private lateinit var dialog: GiftAndToyDialog

    private fun until(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        // Each pass drains the main looper before checking, then sleeps 10 ms, for up to five
        // seconds; the final assertTrue turns a timeout into a test failure.
        while (shadowOf(Looper.getMainLooper()).idle().let { !check() } && System.currentTimeMillis() < end) Thread.sleep(10)
        assertTrue(check())
    }

    /** Opens the dialog on [page] as the room does, signed in as [user], once the page has its items. */
    private inline fun <reified T : GiftPanelFragment> open(user: String, page: Int): T {
        // start returns the host that the app's network layer must use, so it is set on NetConfig
        // before the dialog makes any request.
        NetConfig.host = StandInServer.start()
        UserConfig.loginData = LoginData(user)
        dialog = GiftAndToyDialog.open(activity.supportFragmentManager, "1001", page)
        var page: T? = null
        // Waits until a child fragment of type T exists and its rows are non-empty, so the grid
        // has items to pick.
        until { page = dialog.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull(); page?.rows?.isNotEmpty() == true }
        return page!!
    }

    private fun GiftPanelFragment.click(id: Int) = requireView().findViewById<View>(id).performClick()
    private fun GiftPanelFragment.pick(i: Int) =
        requireView().findViewById<RecyclerView>(R.id.grid).findViewHolderForAdapterPosition(i)!!.itemView.performClick()
    private fun GiftPanelFragment.popupEntry(i: Int) = click(R.id.count).also {
        (shadowOf(requireActivity().application).latestPopupWindow.contentView as ViewGroup).run { getChildAt((i + childCount) % childCount).performClick() }
    }
    private fun GiftPanelFragment.typeCount(text: String) {
        // The last popup entry opens the typed-count dialog; idle lets its view attach.
        popupEntry(-1)
        shadowOf(Looper.getMainLooper()).idle()
        childFragmentManager.fragments.filterIsInstance<BottomGiftCountInputDialog>().last().requireView().run {
            findViewById<EditText>(R.id.input).setText(text)
            findViewById<View>(R.id.send).performClick()
        }
    }
    private fun toasted(text: String) = until { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun giftSentTimesTheCountPickedOrTyped() {
        val page = open<GiftListFragment>("gift-sender", GiftAndToyDialog.PAGE_GIFT)
        Wallet.topUp("gift-sender", 100)
        page.pick(1)
        page.popupEntry(1)
        val count = page.requireView().findViewById<TextView>(R.id.count)
        // Entry 1 sets the count to ten, shown as "×10", and the count view is not selected.
        assertEquals("×10" to false, count.text to count.isSelected)
        page.typeCount("3")
        // A typed "3" replaces the ten chosen in the popup.
        assertEquals(3, page.count)
        page.click(R.id.send)
        toasted("Sent")
        // Worked number: 100 - 70 = 30 for three gifts, so this gift costs 10.
        assertEquals(70, Wallet.balance("gift-sender").toInt())
    }

    @Test
    fun refusedWithNoneSelectedUnpaidOrBadCount() {
        val page = open<GiftListFragment>("gift-unpaid", GiftAndToyDialog.PAGE_GIFT)
        page.click(R.id.send)
        toasted("Choose one first")
        page.typeCount("0")
        // "0" is rejected and the count keeps its default of 1.
        toasted("Enter a whole number above zero")
        assertEquals(1, page.count)
        page.pick(0)
        page.click(R.id.send)
        // This user was never topped up, so the send is refused on balance.
        toasted("insufficient balance")
    }

    @Test
    fun backpackSendsFromThePackAndLeadsToGiftsWhenEmpty() {
        val page = open<PkgListFragment>("pkg-owner", GiftAndToyDialog.PAGE_PKG)
        page.pick(0)
        // all sets the count to the whole stack of the item, here 5.
        page.click(R.id.all)
        assertEquals(5, page.count)
        page.click(R.id.send)
        // Sending the whole stack removes its row, and one row is left.
        until { page.rows.size == 1 }
        page.pick(0)
        page.click(R.id.all)
        page.click(R.id.send)
        until { page.rows.isEmpty() }
        page.click(R.id.empty)
        // With the pack empty, its empty view moves the pager to the gift page.
        assertEquals(GiftAndToyDialog.PAGE_GIFT, dialog.requireView().findViewById<ViewPager2>(R.id.pager).currentItem)
    }

    @Test
    fun toySentFromTheToyPage() {
        val page = open<ToyListFragment>("toy-sender", GiftAndToyDialog.PAGE_TOY)
        Wallet.topUp("toy-sender", 60)
        page.pick(1)
        page.click(R.id.send)
        toasted("Sent")
        // Worked number: 60 - 10 = 50, the cost of the toy at position 1.
        assertEquals(10, Wallet.balance("toy-sender").toInt())
    }
}
