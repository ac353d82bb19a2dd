/*
 * A centered dialog shown after a game round. Claim POSTs the user name and shows the won amount
 * and new balance from the reply. Records opens the user's order history, and the win-tips button
 * flips a stored 1/0 setting and relabels itself. Again closes this dialog and opens a new Win Go
 * dialog in the same activity.
 */
package com.example.obs.player.ui.dialog.game

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.example.obs.player.R
import com.example.obs.player.constant.MultiUserConfig
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.ui.dialog.base.CenterDialog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

/** The reward won in the game: claim it (the server pays won bets into the wallet), bet records, win tips on or off, play again, close. */
class RewardDialog(val activity: FragmentActivity) : CenterDialog(activity) {
    private val scope = MainScope()

    init {
        setContentView(R.layout.dialog_reward)
        findViewById<View>(R.id.claim).setOnClickListener(RewardFirstClickListener(this))
        findViewById<View>(R.id.records).setOnClickListener(RewardSecondClickListener(this))
        findViewById<View>(R.id.winTips).setOnClickListener(RewardThirdClickListener(this))
        findViewById<View>(R.id.again).setOnClickListener(RewardFourthClickListener(this))
        findViewById<View>(R.id.close).setOnClickListener(RewardFifthClickListener(this))
        // Labels the tips button from the stored value at once, before any tap.
        showWinTips()
    }

    private fun showWinTips() =
        findViewById<TextView>(R.id.winTips).setText(if (MultiUserConfig.isWinTipsOpen == 1) R.string.win_tips_on else R.string.win_tips_off)

    override fun onStop() {
        super.onStop()
        scope.coroutineContext.cancelChildren()
    }

    companion object {
        @JvmStatic
        fun onRewardFirstClick(dialog: RewardDialog, view: View) {
            dialog.scope.serve<JsonObject>("/game-service/wingo/reward", "userName" to UserConfig.userName) {
                // The reply must contain both amount and balance; a missing key throws inside the
                // coroutine.
                dialog.findViewById<TextView>(R.id.message).text =
                    dialog.context.getString(R.string.reward_won, it["amount"]!!.jsonPrimitive.content, it["balance"]!!.jsonPrimitive.content)
            }
        }

        @JvmStatic
        fun onRewardSecondClick(dialog: RewardDialog, view: View) = UserOrderHisDialog().show(dialog.activity.supportFragmentManager, null)

        @JvmStatic
        fun onRewardThirdClick(dialog: RewardDialog, view: View) {
            // Turns 1 into 0 and 0 into 1; any other value, such as 2, becomes -1, which reads as
            // off.
            MultiUserConfig.isWinTipsOpen = 1 - MultiUserConfig.isWinTipsOpen
            dialog.showWinTips()
        }

        @JvmStatic
        fun onRewardFourthClick(dialog: RewardDialog, view: View) {
            // Dismissing first also runs onStop, which cancels any pending claim; then a new game
            // dialog opens.
            dialog.dismiss()
            OneMWinGoGameDialog(dialog.activity).show()
        }

        @JvmStatic
        fun onRewardFifthClick(dialog: RewardDialog, view: View) = dialog.dismiss()
    }
}
