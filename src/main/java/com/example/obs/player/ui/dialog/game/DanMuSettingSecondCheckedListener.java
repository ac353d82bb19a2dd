/*
 * A stateless switch listener that hands every checked-state change, with its new value, to the
 * static DanMuSettingDialog.onSecondSwitchChanged.
 */
package com.example.obs.player.ui.dialog.game;

import android.widget.CompoundButton;

public final class DanMuSettingSecondCheckedListener implements CompoundButton.OnCheckedChangeListener {
    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        DanMuSettingDialog.onSecondSwitchChanged(compoundButton, isChecked);
    }
}
