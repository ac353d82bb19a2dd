/*
 * Sends clicks to the static DanMuSettingDialog.onSettingViewClick, passing the dialog held since
 * construction first and the clicked view second.
 */
package com.example.obs.player.ui.dialog.game;

import android.view.View;

public final class DanMuSettingClickListener implements View.OnClickListener {
    public final DanMuSettingDialog dialog;

    public DanMuSettingClickListener(DanMuSettingDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DanMuSettingDialog.onSettingViewClick(this.dialog, view);
    }
}
