/*
 * Sends each click to the static GiveRewardDialog.onGiveRewardFourthClick, passing the dialog
 * captured at construction and the clicked view.
 */
package com.example.obs.player.ui.dialog.game;

import android.view.View;

public final class GiveRewardFourthClickListener implements View.OnClickListener {
    public final GiveRewardDialog dialog;

    public GiveRewardFourthClickListener(GiveRewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GiveRewardDialog.onGiveRewardFourthClick(this.dialog, view);
    }
}
