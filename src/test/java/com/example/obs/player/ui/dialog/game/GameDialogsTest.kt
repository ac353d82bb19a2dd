/*
 * Robolectric tests that drive the game room's dialogs against StandInServer, started once for the
 * class: the Win Go bet picker and its order slip, the bet history tabs, reward claims, tipping,
 * the bullet-comment settings and the draw history. JUnit makes a new instance for every test, so
 * each gets its own activity and a user name no earlier test has used. Results may come from other
 * threads, so until() mixes real sleeps with advancing the paused main looper. Tests that depend
 * on the clock's place within a Win Go period first sleep until enough of that period is left.
 */
package com.example.obs.player.ui.dialog.game

import android.app.Dialog
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.example.obs.player.R
import com.example.obs.player.component.data.dto.GoodsHisDto
import com.example.obs.player.component.data.dto.LotteryPeriodsTimeDto
import com.example.obs.player.component.data.dto.PlayerGameBeiJingSaiCheDto.BetTypeGroupDTOList.BetTypes
import com.example.obs.player.constant.LoginData
import com.example.obs.player.constant.MultiUserConfig
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.model.DatePatternModel
import com.example.obs.player.ui.fragment.game.GameOrderDialogFragment
import com.example.obs.player.ui.fragment.mine.UserOrderHisFragment
import com.example.obs.server.StandInServer
import com.example.obs.server.Wallet
import com.example.obs.server.WinGo
import java.math.BigDecimal
import java.time.Duration
import java.time.Year
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GameDialogsTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { StandInServer.start() }
    }

    /**
     * The AppCompat theme goes on the bare activity before setup() runs onCreate, because the
     * AppCompat widgets in the dialogs need it.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
    /**
     * Building this property also logs the new user in, so its balance and orders start apart from
     * every other test's.
     */
    private val user = "game${System.nanoTime()}".also { UserConfig.loginData = LoginData(it) }
    private val toast get() = ShadowToast.getTextOfLatestToast()

    private fun idle(ms: Long = 10) = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * Each round sleeps 5 ms of real time and advances the looper by 10 ms, failing after 5 s of
     * wall time. Without idling, results posted back to the main looper would never run.
     */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) { check(System.currentTimeMillis() < end) { "timed out" }; Thread.sleep(5); idle() }
    }
    private fun Dialog.click(id: Int) = findViewById<View>(id).performClick()
    private fun RecyclerView.model(i: Int) = (adapter as BindingAdapter).models!![i]

    /** Opens the bet history as the room's Bets button does; answers each tab's status → its rows, once loaded. */
    private fun history(): Map<String, List<String>> {
        val fm = activity.supportFragmentManager
        // Fragments that were already present are left out, so pages from an earlier history()
        // call in the same test, which stay attached, are not counted twice.
        val before = fm.fragments.toSet()
        UserOrderHisDialog().show(fm, null)
        // Gives null until the page's view is a ListView with an adapter, which keeps until()
        // waiting. After that it gives each item's toString.
        fun rows(f: UserOrderHisFragment) = (f.view as? ListView)?.adapter?.run { List(count) { "${getItem(it)}" } }
        val pages = { (fm.fragments - before).filterIsInstance<UserOrderHisFragment>() }
        until { pages().size == 3 && pages().all { rows(it) != null } }
        return pages().associate { it.requireArguments().getString("status")!! to rows(it)!! }
    }

    @Test fun winGoTogglesBetsRefusesNoneAndOpensTheSlip() {
        // Sleeps while fewer than CLOSE_MS + 5000 ms are left in the period. For example, with 4 s
        // left before betting closes, it sleeps into the next period, so the period cannot close
        // while the test runs.
        while (System.currentTimeMillis() % WinGo.PERIOD_MS > WinGo.PERIOD_MS - WinGo.CLOSE_MS - 5000) Thread.sleep(100)
        val dialog = OneMWinGoGameDialog(activity).apply { show() }
        val numbers = dialog.findViewById<RecyclerView>(R.id.numberBets)
        until { numbers.findViewHolderForAdapterPosition(3) != null && dialog.periodsTime.value != null }
        dialog.click(R.id.place)
        assertEquals("Select a bet first", toast)
        numbers.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        assertTrue((numbers.model(3) as BetTypes).isSelected)
        dialog.findViewById<EditText>(R.id.amount).setText("10")
        dialog.click(R.id.place)
        idle()
        assertTrue(activity.supportFragmentManager.fragments.single() is GameOrderDialogFragment)
        val seconds = dialog.periodsTime.value!!.seconds
        // The countdown is expected to follow the looper's clock: one idled second means one
        // second fewer.
        idle(1000)
        assertEquals(seconds - 1, dialog.periodsTime.value!!.seconds)
    }

    /**
     * Confirms a single 10 bet three times: with no money, then with 15 topped up but the previous
     * period named as current, then for the open period. The wallet ends at 15 − 10 = 5.
     */
    @Test fun slipRefusesUnpaidAndClosedPeriodThenPlaces() {
        while (System.currentTimeMillis() % WinGo.PERIOD_MS > WinGo.PERIOD_MS - WinGo.CLOSE_MS - 2000) Thread.sleep(100)
        val time = MutableLiveData(LotteryPeriodsTimeDto("${WinGo.period()}", 30))
        val slip = GameOrderDialogFragment(listOf(BetTypes("red", "red")), 10, time)
        slip.show(activity.supportFragmentManager, null)
        idle()
        val confirm = slip.requireView().findViewById<View>(R.id.confirm)
        confirm.performClick()
        until { toast == "insufficient balance" }
        Wallet.topUp(user, 15)
        // Naming period − 1 is expected to be refused as closed, even though 30 seconds are shown
        // as left.
        time.value = LotteryPeriodsTimeDto("${WinGo.period() - 1}", 30)
        confirm.performClick()
        until { toast == "This period is closed" }
        // At 0 seconds left, the label is expected to switch to the closed text without any click.
        time.value = LotteryPeriodsTimeDto("${WinGo.period()}", 0)
        assertEquals("Period ${WinGo.period()} is closed", slip.requireView().findViewById<TextView>(R.id.period).text)
        time.value = LotteryPeriodsTimeDto("${WinGo.period()}", 30)
        confirm.performClick()
        until { toast == "Bet placed" }
        assertEquals(BigDecimal(5), Wallet.balance(user))
    }

    @Test fun placedBetsShowInTheirUsersHistoryNotDrawnThenByTheDraw() {
        // Late in an open period, so that its draw comes within seconds.
        while (System.currentTimeMillis() % WinGo.PERIOD_MS !in 48_000L..51_000L) Thread.sleep(100)
        Wallet.topUp(user, 20)
        val period = WinGo.period()
        val time = MutableLiveData(LotteryPeriodsTimeDto("$period", 5))
        val slip = GameOrderDialogFragment(listOf(BetTypes("red", "red"), BetTypes("green", "green")), 10, time)
        slip.show(activity.supportFragmentManager, null)
        idle()
        slip.requireView().findViewById<View>(R.id.confirm).performClick()
        until { toast == "Bet placed" }
        // With the pattern "yyyy", each row's date is just the year, so the expected rows don't
        // depend on the time of day.
        MultiUserConfig.datePatternSelected = DatePatternModel("yyyy")
        val rows = listOf("red", "green").map { "1-Minute Win Go  $it  10\n${Year.now()}" }
        assertEquals(mapOf("" to rows, "0" to rows, "2" to listOf()), history())
        while (WinGo.period() == period) Thread.sleep(100)
        // Keeps the rows whose bet is among the period's wins. From "1-Minute Win Go  red  10",
        // the text after "Go  " up to the next space is "red".
        val won = rows.filter { it.substringAfter("Go  ").substringBefore(" ") in WinGo.wins(WinGo.draw(period)) }
        assertEquals(mapOf("" to rows, "0" to listOf(), "2" to won), history())
        // A different user, whose name merely begins with "other", is expected to see none of
        // these bets in any tab.
        UserConfig.loginData = LoginData("other$user")
        assertEquals(mapOf("" to listOf<String>(), "0" to listOf(), "2" to listOf()), history())
    }

    @Test fun rewardClaimPaysWonBets() {
        // Two periods back already has a draw to claim. Of the two bets, only the first can match,
        // since (n + 1) % 10 never equals a non-negative n; for example, 9 gives 0.
        val period = WinGo.period() - 2
        val n = WinGo.draw(period)
        // The order goes straight into WinGo.orders without a slip, so no money is taken, and the
        // balance in the message equals the win.
        WinGo.orders += WinGo.Order(user, period, listOf("$n", "${(n + 1) % 10}"), BigDecimal(10))
        val dialog = RewardDialog(activity).apply { show() }
        dialog.click(R.id.claim)
        val message = dialog.findViewById<TextView>(R.id.message)
        until { message.text.isNotEmpty() }
        assertEquals("You won 90; balance 90", message.text)
        dialog.click(R.id.winTips)
        assertEquals(0, MultiUserConfig.isWinTipsOpen)
    }

    /**
     * Reward option 2 is expected to cost 50: 60 topped up leaves 10 once the dialog has closed.
     */
    @Test fun tipIsTakenFromTheWallet() {
        Wallet.topUp(user, 60)
        val dialog = GiveRewardDialog(activity, "101").apply { show() }
        dialog.click(R.id.reward2)
        dialog.click(R.id.send)
        until { !dialog.isShowing }
        assertEquals(BigDecimal(10), Wallet.balance(user))
    }

    /**
     * Setting isBlockEnterRoomEffect to 0 first makes its switch start unchecked. The gift switch
     * is expected to start checked, and one click stores 0.
     */
    @Test fun danMuSwitchesShowAndWriteTheSettings() {
        MultiUserConfig.isBlockEnterRoomEffect = 0
        val dialog = DanMuSettingDialog(activity).apply { show() }
        val gift = dialog.findViewById<CompoundButton>(R.id.giftEffects)
        assertTrue(gift.isChecked)
        assertFalse(dialog.findViewById<CompoundButton>(R.id.blockEnterEffect).isChecked)
        gift.performClick()
        assertEquals(0, MultiUserConfig.isGiftEffectsOpen)
        dialog.click(R.id.close)
        assertFalse(dialog.isShowing)
    }

    @Test fun historyListsDrawsShowsTheTappedOneAndTheChosenCount() {
        val dialog = GoodsHisDialog(activity).apply { show() }
        val records = dialog.findViewById<RecyclerView>(R.id.records)
        until { records.findViewHolderForAdapterPosition(0) != null }
        records.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val record = records.model(0) as GoodsHisDto.Record
        assertEquals(WinGo.draw(record.periods.toLong()), record.number)
        assertTrue(dialog.findViewById<TextView>(R.id.detail).text.startsWith("Period ${record.periods}: ${record.number}, "))
        dialog.click(R.id.select)
        (ShadowDialog.getLatestDialog() as HisSelectDialog).findViewById<ViewGroup>(R.id.options).getChildAt(1).performClick()
        until { records.adapter!!.itemCount == 30 }
    }
}
