/*
 * Sends each click to the static GiveRewardDialog.onGiveRewardSecondClick, passing the dialog
 * captured at construction and the clicked view.
 */
package com.example.obs.player.ui.dialog.game;

import android.view.View;

public final class GiveRewardSecondClickListener implements View.OnClickListener {
    public final GiveRewardDialog dialog;

    public GiveRewardSecondClickListener(GiveRewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GiveRewardDialog.onGiveRewardSecondClick(this.dialog, view);
    }
}
