/*
 * A stateless switch listener that passes each checked-state change, with the new state, to the
 * static DanMuSettingDialog.onFirstSwitchChanged.
 */
package com.example.obs.player.ui.dialog.game;

import android.widget.CompoundButton;

public final class DanMuSettingCheckedListener implements CompoundButton.OnCheckedChangeListener {
    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        DanMuSettingDialog.onFirstSwitchChanged(compoundButton, isChecked);
    }
}
