/*
 * A bottom-sheet payment dialog that forwards its clicks to an optional OnPlayerPayListener.
 * Construction inflates the data-bound layout, wires every click handler and sets the layout as
 * content. The cancelable flag decides whether a back press closes only the dialog or finishes the
 * host activity. A vertical drag of more than 200 px posts a ScrollEvent and dismisses the dialog.
 */
package com.example.obs.player.ui.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.databinding.ObservableField
import com.drake.channel.sendTag
import com.example.obs.player.R
import com.example.obs.player.constant.AppConfig
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.databinding.PlayerPayDialogBinding
import com.example.obs.player.model.event.ScrollEvent
import com.example.obs.player.ui.dialog.base.BottomSheetGridDialog
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus

class PlayerPayDialog(private var activity: Activity) :
    BottomSheetGridDialog(activity, R.style.BottomSheet) {


    /**
     * The setter ignores null, so the current label text stays.
     */
    var title: String?
        get() = binding.title.text.toString()
        set(it) {
            if (it != null) {
                binding.title.text = it
            }
        }

    /**
     * 多出的价格
     */
    var excess: ObservableField<CharSequence> = ObservableField()

    /**
     * 允许点击外部消失
     */
    private var cancelable = false

    /**
     * Assigned in buildView, which init calls before setContentView reads binding.root.
     */
    private lateinit var binding: PlayerPayDialogBinding

    /**
     * The y of the last ACTION_DOWN. Drag distance is measured from this point, not from the
     * previous move.
     */
    private var lastY = 0f
    /**
     * Click lambdas read this when a click happens, so it can be set after construction. While it
     * is null, clicks do nothing.
     */
    var onPlayerPayListener: OnPlayerPayListener? = null

    init {
        buildView()
        setContentView(binding.root)
        setFullScreen(true)
    }

    private fun buildView() {
        binding = PlayerPayDialogBinding.inflate(LayoutInflater.from(context))
        // This works because excess is declared above the init block, so it is already initialized
        // when buildView runs.
        binding.excess = excess
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.layoutPayBt.setOnClickListener {
            onPlayerPayListener?.onPay(
                this,
                binding.autoCheck.isChecked
            )
        }
        // These three views all report onExcess.
        binding.tvExcess.setOnClickListener {
            onPlayerPayListener?.onExcess(this)
        }
        binding.imgRecharge.setOnClickListener {
            onPlayerPayListener?.onExcess(this)
        }
        binding.llRecharge.setOnClickListener {
            onPlayerPayListener?.onExcess(this)
        }
        binding.layoutShare.setOnClickListener {
            onPlayerPayListener?.goTuiGuang(this)
        }
        binding.autoCheck.setOnClickListener {
            // CheckBox toggles before it runs its click listener, so this sends the new state.
            onPlayerPayListener?.autoCheck(binding.autoCheck.isChecked)
        }
        binding.layoutClose.setOnClickListener { onBackPressed() }

        // setChecked does not fire OnClickListener, so the listener is not told about this initial
        // value.
        binding.autoCheck.isChecked = UserConfig.autoFee

        // The invite views are hidden only when the value is exactly "0". Any other value shows
        // them.
        if (AppConfig.serverStatus.openInvite == "0") {
            binding.textView2.visibility = View.GONE
            binding.layoutShare.visibility = View.GONE
        } else {
            binding.textView2.visibility = View.VISIBLE
            binding.layoutShare.visibility = View.VISIBLE
        }

        binding.tvBackRoom.setOnClickListener {
            Log.e("直播间返回", "直播间返回")
            sendTag("直播间返回")
        }

    }

    /**
     * Restores the checkbox without firing the autoCheck callback.
     */
    fun checkBoxRecovery(isCheck: Boolean) {
        binding.autoCheck.isChecked = isCheck
    }

    fun isCancelable(): Boolean = cancelable

    /**
     * When the dialog is not cancelable, the close button and back both finish the whole activity.
     */
    override fun onBackPressed() {
        if (cancelable) {
            dismiss()
        } else {
            activity.finish()
        }
    }

    override fun setCancelable(cancelable: Boolean) {
        // The local copy is what onBackPressed and isCancelable read.
        this.cancelable = cancelable
        super.setCancelable(cancelable)
    }

    fun setBtnText(text: String?) {
        text?.let {
            binding.payBt.text = it
        }
    }

    /**
     * Unlike setBtnText, a null value is written through.
     */
    fun setPrice(text: CharSequence?) {
        binding.payBt.text = text
    }

    fun setState(state: Int) {
        // Only 1 hides the pay button. Every other value shows it.
        if (state == 1) {
            binding.layoutPayBt.visibility = View.GONE
        } else {
            binding.layoutPayBt.visibility = View.VISIBLE
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> lastY = event.y
            // Example: a down at y=500 and a move to y=250 give 250 > 200. That makes isUp true,
            // so ScrollEvent(true) is posted, the dialog is dismissed and the event is not
            // dispatched. A drag of exactly 200 does nothing.
            MotionEvent.ACTION_MOVE -> if (abs(event.y - lastY) > 200) {
                val isUp = event.y - lastY <= 0f
                EventBus.getDefault().post(ScrollEvent(isUp))
                dismiss()
                return false
            }
        }
        return super.dispatchTouchEvent(event)
    }

    interface OnPlayerPayListener {
        /**
         * 触发支付
         * @param dialog 对话框
         */
        fun onPay(dialog: Dialog?, autoPay: Boolean)

        /**
         * 触发额度不够
         * @param dialog 对话框
         */
        fun onExcess(dialog: Dialog?)

        /**
         * 推广赚钱
         */
        fun goTuiGuang(dialog: Dialog?)

        /**
         * 是否自动支付弹窗
         */
        fun autoCheck(ischeck: Boolean)
    }
}
