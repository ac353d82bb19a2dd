/*
 * A bottom dialog with two switches and a close button. Each switch writes its setting straight to
 * MultiUserConfig as 1 or 0. onStart reads both values back into the switches every time the
 * dialog shows, so the switches reflect the stored values rather than their last on-screen state.
 */
package com.example.obs.player.ui.dialog.game

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import com.example.obs.player.R
import com.example.obs.player.constant.MultiUserConfig
import com.example.obs.player.ui.dialog.base.BottomSheetGridDialog

/** Danmu settings: gift effects, and blocking enter-room effects, kept per user (1 on, 0 off). */
class DanMuSettingDialog(context: Context) : BottomSheetGridDialog(context) {
    init {
        setContentView(R.layout.dialog_danmu_setting)
        findViewById<CompoundButton>(R.id.giftEffects).setOnCheckedChangeListener(DanMuSettingCheckedListener())
        findViewById<CompoundButton>(R.id.blockEnterEffect).setOnCheckedChangeListener(DanMuSettingSecondCheckedListener())
        findViewById<View>(R.id.close).setOnClickListener(DanMuSettingClickListener(this))
    }

    override fun onStart() {
        super.onStart()
        findViewById<CompoundButton>(R.id.giftEffects).isChecked = MultiUserConfig.isGiftEffectsOpen == 1
        findViewById<CompoundButton>(R.id.blockEnterEffect).isChecked = MultiUserConfig.isBlockEnterRoomEffect == 1
    }

    companion object {
        @JvmStatic
        fun onFirstSwitchChanged(button: CompoundButton, on: Boolean) {
            // On stores 1 and off stores 0; onStart shows any stored value other than 1 as off.
            MultiUserConfig.isGiftEffectsOpen = if (on) 1 else 0
        }

        @JvmStatic
        fun onSecondSwitchChanged(button: CompoundButton, on: Boolean) {
            MultiUserConfig.isBlockEnterRoomEffect = if (on) 1 else 0
        }

        @JvmStatic
        fun onSettingViewClick(dialog: DanMuSettingDialog, view: View) = dialog.dismiss()
    }
}
