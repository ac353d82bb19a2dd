/*
 * Provides centred tip dialogs. `TipDialog` shows its text and two buttons, with close wired to
 * dismiss and sure left unset. The subclasses supply their own strings. `RemindFollowDialog` adds
 * a listener for the follow button, while `ConfirmRechargeDialog` leaves the sure button to the
 * caller.
 */
package com.example.obs.player.ui.widget.dialog

import android.content.Context
import android.view.LayoutInflater
import com.example.obs.player.R
import com.example.obs.player.databinding.DialogTipBinding
import com.example.obs.player.ui.dialog.base.CenterDialog

/** A centred tip (dialog_tip): [text], a close button that dismisses it and a [sure] button for the caller to set. */
open class TipDialog(context: Context, text: CharSequence, sure: CharSequence) : CenterDialog(context) {
    /**
     * This is public so that subclasses and callers can wire `tipSure`, which does nothing until
     * they do.
     */
    val binding: DialogTipBinding = DialogTipBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        binding.tipText.text = text
        binding.tipSure.text = sure
        binding.tipClose.setOnClickListener { dismiss() }
    }
}

/** Asks a viewer who does not follow the anchor [name] to follow. */
class RemindFollowDialog(context: Context, name: String?) :
    TipDialog(context, context.getString(R.string.live_remind_follow, name), context.getString(R.string.live_follow)) {
    fun interface GuanzhuListener { fun onClickGuanzhuListener() }

    /**
     * The dialog is dismissed before the listener runs, so the listener starts with the dialog
     * already closing.
     */
    fun setGuanzhuListener(listener: GuanzhuListener) = binding.tipSure.setOnClickListener { dismiss(); listener.onClickGuanzhuListener() }
}

/** Asks whether to go to the recharge page; the caller sets the sure button. */
class ConfirmRechargeDialog(context: Context) :
    TipDialog(context, context.getString(R.string.live_recharge_ask), context.getString(R.string.live_recharge))
