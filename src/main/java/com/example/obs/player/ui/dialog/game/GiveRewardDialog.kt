/*
 * A bottom dialog for tipping an anchor. Tapping one of three amount views parses its text as the
 * amount and relabels the send button. Send POSTs the user name, anchor id and amount through
 * serve, then shows a toast and closes on success. Coroutines are cancelled when the dialog stops,
 * so a reply that arrives after closing is dropped.
 */
package com.example.obs.player.ui.dialog.game

import android.content.Context
import android.view.View
import android.widget.TextView
import com.drake.tooltip.toast
import com.example.obs.player.R
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.ui.dialog.base.BottomSheetGridDialog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.serialization.json.JsonElement

/** Tips the anchor [anchorId]: three amounts to pick from, send (the server takes it from the wallet), close. */
class GiveRewardDialog(context: Context, private val anchorId: String) : BottomSheetGridDialog(context) {
    private val scope = MainScope()
    /**
     * Stays 0 until an amount is picked, so tapping send first posts an amount of 0.
     */
    private var amount = 0

    init {
        setContentView(R.layout.dialog_give_reward)
        findViewById<View>(R.id.reward1).setOnClickListener(GiveRewardFirstClickListener(this))
        findViewById<View>(R.id.reward2).setOnClickListener(GiveRewardSecondClickListener(this))
        findViewById<View>(R.id.reward3).setOnClickListener(GiveRewardThirdClickListener(this))
        findViewById<View>(R.id.send).setOnClickListener(GiveRewardFourthClickListener(this))
        findViewById<View>(R.id.close).setOnClickListener(GiveRewardFifthClickListener(this))
    }

    private fun pick(view: View) {
        // The tapped view's text must be a plain integer such as "100"; any other text throws
        // NumberFormatException.
        amount = (view as TextView).text.toString().toInt()
        findViewById<TextView>(R.id.send).text = context.getString(R.string.reward_send, amount)
    }

    override fun onStop() {
        super.onStop()
        // The scope itself stays alive, so reopening the same dialog can send again.
        scope.coroutineContext.cancelChildren()
    }

    companion object {
        @JvmStatic
        fun onGiveRewardFirstClick(dialog: GiveRewardDialog, view: View) = dialog.pick(view)

        @JvmStatic
        fun onGiveRewardSecondClick(dialog: GiveRewardDialog, view: View) = dialog.pick(view)

        @JvmStatic
        fun onGiveRewardThirdClick(dialog: GiveRewardDialog, view: View) = dialog.pick(view)

        @JvmStatic
        fun onGiveRewardFourthClick(dialog: GiveRewardDialog, view: View) {
            // Sends whichever amount was picked last.
            dialog.scope.serve<JsonElement>("/live-service/reward/give", "userName" to UserConfig.userName,
                "anchorId" to dialog.anchorId, "amount" to dialog.amount) {
                toast(dialog.context.getString(R.string.reward_sent, dialog.amount))
                dialog.dismiss()
            }
        }

        @JvmStatic
        fun onGiveRewardFifthClick(dialog: GiveRewardDialog, view: View) = dialog.dismiss()
    }
}
