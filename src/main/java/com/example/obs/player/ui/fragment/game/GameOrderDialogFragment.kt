/*
 * The order slip for Win Go bets. It shows the chosen bet names, the stake per bet and the total,
 * and follows periodsTime to keep the period line current. On confirm it refuses a missing or
 * closed period, then POSTs the order with the bet codes joined by commas, logs the total and
 * closes.
 */
package com.example.obs.player.ui.fragment.game

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.drake.tooltip.toast
import com.example.obs.player.R
import com.example.obs.player.component.data.dto.LotteryPeriodsTimeDto
import com.example.obs.player.component.data.dto.PlayerGameBeiJingSaiCheDto.BetTypeGroupDTOList.BetTypes
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.ui.dialog.base.BottomDialogFragment
import com.example.obs.player.ui.dialog.game.serve
import com.example.obs.player.utils.AppsFlyerEvents
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.serialization.json.JsonElement

/** "Period P · S s left", or that P is closed. */
fun LotteryPeriodsTimeDto.text(context: Context): String =
    context.getString(if (closed) R.string.win_go_closed else R.string.win_go_period, periods, seconds)

/** The order slip for the selected bets at [amount] each, for the current period that [periodsTime] follows. */
class GameOrderDialogFragment(
    private val bets: List<BetTypes> = emptyList(),
    private val amount: Int = 0,
    private val periodsTime: LiveData<LotteryPeriodsTimeDto> = MutableLiveData()
) : BottomDialogFragment() {
    // Cancelled completely in onDestroy, unlike the dialogs that cancel only its children.
    private val scope = MainScope()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_game_order, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // For example, two bets at 10 each show 10 per bet and 20 in total.
        view.findViewById<TextView>(R.id.bets).text =
            getString(R.string.order_bets, bets.joinToString { it.betTypeName }, amount, amount * bets.size)
        view.findViewById<View>(R.id.confirm).setOnClickListener { confirm() }
        // Tied to the view's lifecycle, so updates stop once the view is destroyed; if a value is
        // already set, LiveData delivers it at once.
        periodsTime.observe(viewLifecycleOwner, GameOrderLotteryObserver(this))
    }

    /** Places the order for the current period; a closed one is refused here, and the server checks it again. */
    private fun confirm() {
        val time = periodsTime.value
        // Passes null as the period when none has arrived yet; the seconds shown here are always
        // 0.
        if (time == null || time.closed) return toast(getString(R.string.win_go_closed, time?.periods, 0))
        scope.serve<JsonElement>("/game-service/wingo/order", "userName" to UserConfig.userName, "periods" to time.periods,
            "amount" to amount, "betTypeCodes" to bets.joinToString(",") { it.betTypeCode }) {
            // The logged total is amount times the number of bets; for example, 10 with 3 bets
            // logs 30.0.
            AppsFlyerEvents.logBet(requireContext(), amount * bets.size.toDouble(), getString(R.string.currency))
            toast(getString(R.string.order_placed))
            dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    companion object {
        @JvmStatic
        fun onPeriodsTimeChanged(fragment: GameOrderDialogFragment, time: LotteryPeriodsTimeDto?) {
            // Null values are ignored; updates arrive only while the view exists, because the
            // observer is bound to viewLifecycleOwner.
            if (time != null) fragment.requireView().findViewById<TextView>(R.id.period).text = time.text(fragment.requireContext())
        }
    }
}
