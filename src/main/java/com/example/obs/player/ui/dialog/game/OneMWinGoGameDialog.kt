/*
 * Runs the Win Go betting screen. load fetches the bet types and sorts them by group code into the
 * colour, number and zhengHe grids, and separately fetches the current period. Each period shown
 * queues a tick one second later; the tick counts down locally and, once the period is closed,
 * asks the server again. Place gathers the selected bets from all three grids and opens the order
 * slip with the amount and the live periodsTime.
 */
package com.example.obs.player.ui.dialog.game

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.tooltip.toast
import com.example.obs.player.R
import com.example.obs.player.component.data.dto.LotteryPeriodsTimeDto
import com.example.obs.player.component.data.dto.PlayerGameBeiJingSaiCheDto
import com.example.obs.player.component.data.dto.PlayerGameBeiJingSaiCheDto.BetTypeGroupDTOList.BetTypes
import com.example.obs.player.ui.fragment.game.GameOrderDialogFragment
import com.example.obs.player.ui.fragment.game.text

/** The 1-minute Win Go game: bet types from the server in three grids, the period's countdown, placing and history. */
class OneMWinGoGameDialog(val activity: FragmentActivity) : GameParentDialog(activity) {
    /** The current period, ticking down each second; the order slip watches it. */
    val periodsTime = MutableLiveData<LotteryPeriodsTimeDto>()
    private val tick = OneMWinGoRunnable(this)

    init {
        setContentView(R.layout.dialog_one_m_win_go)
        for (id in listOf(R.id.place, R.id.history, R.id.close)) {
            findViewById<View>(id).setOnClickListener(OneMWinGoClickListener(this))
        }
    }

    /**
     * These are declared after init, so they run after setContentView, when the grid views already
     * exist.
     */
    private val colorBets = grid(R.id.colorBets, 3, ::ColorBetClickListener)
    private val numberBets = grid(R.id.numberBets, 5, ::NumberBetClickListener)
    private val zhengHeBets = grid(R.id.zhengHeBets, 2, ::ZhengHeBetClickListener)

    private fun grid(
        id: Int,
        columns: Int,
        click: (BetTypes, BindingAdapter, BindingAdapter.BindingViewHolder) -> View.OnClickListener
    ) = BindingAdapter().apply {
        addType<BetTypes>(R.layout.item_game_text)
        onBind {
            val bet = getModel<BetTypes>()
            (itemView as TextView).text = "${bet.betTypeName} ×${bet.odds}"
            // Selected items show fully opaque and unselected ones at half alpha; the selection
            // lives on the BetTypes model, so it survives rebinds.
            itemView.alpha = if (bet.isSelected) 1f else 0.5f
            itemView.setOnClickListener(click(bet, this@apply, this))
        }
        findViewById<RecyclerView>(id).let { it.layoutManager = GridLayoutManager(context, columns); it.adapter = this }
    }

    override fun load() {
        scope.serve<PlayerGameBeiJingSaiCheDto>("/game-service/wingo/bet-types") { dto ->
            val groups = dto.betTypeGroupDTOList.associate { it.groupCode to it.betTypes }
            colorBets.models = groups["color"]; numberBets.models = groups["number"]
            zhengHeBets.models = groups["zhengHe"]
        }
        // Runs alongside the bet-type request, so the two replies may arrive in either order.
        loadPeriod()
    }

    private fun loadPeriod() = scope.serve<LotteryPeriodsTimeDto>("/game-service/wingo/periods") { show(it) }

    private fun show(time: LotteryPeriodsTimeDto) {
        periodsTime.value = time
        findViewById<TextView>(R.id.period).text = time.text(context)
        handler.postDelayed(tick, 1000)
    }

    companion object {
        /** The countdown's tick: a second less, or once the period has closed, the current period from the server. */
        @JvmStatic
        fun runWinGoTask(dialog: OneMWinGoGameDialog): Unit = dialog.run {
            // A tick is queued only from show, after the value is set, so it is non-null here.
            val time = periodsTime.value!!
            // For example, 3 seconds become 2 one tick later. Once closed is true, nothing is
            // counted; loadPeriod asks the server, and its reply calls show and restarts the
            // ticks. If that request fails, no further tick is queued.
            if (time.closed) { loadPeriod() } else show(LotteryPeriodsTimeDto(time.periods, time.seconds - 1))
        }

        @JvmStatic
        fun onWinGoViewClick(dialog: OneMWinGoGameDialog, view: View): Unit = dialog.run {
            when (view.id) {
                R.id.place -> {
                    // Models may hold any type, so only selected BetTypes are kept.
                    val bets = listOf(colorBets, numberBets, zhengHeBets).flatMap { it.models.orEmpty() }
                        .filterIsInstance<BetTypes>().filter { it.isSelected }
                    // Empty or non-numeric input counts as 0, which still opens the slip.
                    val amount = findViewById<EditText>(R.id.amount).text.toString().toIntOrNull() ?: 0
                    // With no selection only a toast shows; otherwise the slip gets the live
                    // periodsTime and keeps following the countdown.
                    if (bets.isEmpty()) toast(context.getString(R.string.win_go_no_bet))
                    else GameOrderDialogFragment(bets, amount, periodsTime).show(activity.supportFragmentManager, null)
                }
                R.id.history -> GoodsHisDialog(context).show()
                else -> dismiss()
            }
        }

        /** A bet type's tap: selects or unselects it and redraws its item. */
        @JvmStatic
        fun onColorBetClick(
            betType: BetTypes, adapter: BindingAdapter, holder: BindingAdapter.BindingViewHolder, view: View
        ) {
            // Toggles the model in place; the grid redraws only that item, and its onBind sets the
            // alpha.
            betType.isSelected = !betType.isSelected
            adapter.notifyItemChanged(holder.layoutPosition)
        }

        @JvmStatic
        fun onNumberBetClick(
            betType: BetTypes, adapter: BindingAdapter, holder: BindingAdapter.BindingViewHolder, view: View
        ) = onColorBetClick(betType, adapter, holder, view)

        @JvmStatic
        fun onZhengHeBetClick(
            betType: BetTypes, adapter: BindingAdapter, holder: BindingAdapter.BindingViewHolder, view: View
        ) = onColorBetClick(betType, adapter, holder, view)
    }
}
