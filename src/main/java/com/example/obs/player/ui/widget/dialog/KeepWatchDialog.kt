/*
 * Builds a centered two-button dialog from a data-bound layout. Callers configure it through
 * chained setters, each returning the same dialog. Both button clicks go to an optional
 * TipOnClickListener, which receives the dialog itself and so decides whether to dismiss it. If no
 * listener is set, the clicks do nothing.
 */
package com.example.obs.player.ui.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.example.obs.player.R
import com.example.obs.player.databinding.DialogKeepWatchBinding
import com.example.obs.player.ui.dialog.base.CenterDialog

class KeepWatchDialog(context: Context): CenterDialog(context) {

    private var tipOnClickListener: TipOnClickListener? = null

    private var binding: DialogKeepWatchBinding

    init {
        // bind returns null for a layout without data binding, so the !! makes construction fail
        // immediately instead of at the first binding access.
        binding = DataBindingUtil.bind(LayoutInflater.from(context).inflate(R.layout.dialog_keep_watch,null))!!
        binding.dialogRightBt.setOnClickListener {
            tipOnClickListener?.onRightListener(this)
        }
        binding.dialogLeftBt.setOnClickListener {
            tipOnClickListener?.onLeftListener(this)
        }
        setContentView(binding.root)
    }

    interface TipOnClickListener{
        fun onRightListener(dialog: Dialog)
        /**
         * The empty default body means implementers only have to handle the right button.
         */
        fun onLeftListener(dialog: Dialog){}
    }

    fun setTitle(title:String?): KeepWatchDialog {
        binding.dialogTipTitle.text = title
        return this
    }

    fun setLeftBtText(text:String?): KeepWatchDialog {
        binding.dialogLeftBt.text = text
        return this
    }

    fun setRightBtText(yesText:String?): KeepWatchDialog {
        binding.dialogRightBt.text = yesText
        return this
    }

    fun setTipOnClickListener(tipOnClickListener: TipOnClickListener?): KeepWatchDialog {
        this.tipOnClickListener = tipOnClickListener
        return this
    }

    fun hideLeftBt(): KeepWatchDialog {
        binding.dialogLeftBt.visibility = View.GONE
        // lin is hidden along with the left button, so showLeftBt(false) gives the same result as
        // this method.
        binding.lin.visibility = View.GONE
        return this
    }

    fun showLeftBt(show :Boolean): KeepWatchDialog {
        binding.dialogLeftBt.visibility = if (show) View.VISIBLE else View.GONE
        binding.lin.visibility = if (show) View.VISIBLE else View.GONE
        return this
    }
}
