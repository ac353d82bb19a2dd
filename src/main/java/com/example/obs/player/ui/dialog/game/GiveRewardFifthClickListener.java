/*
 * Sends clicks to the static GiveRewardDialog.onGiveRewardFifthClick, passing the dialog captured
 * at construction and the clicked view.
 */
package com.example.obs.player.ui.dialog.game;

import android.view.View;

public final class GiveRewardFifthClickListener implements View.OnClickListener {
    public final GiveRewardDialog dialog;

    public GiveRewardFifthClickListener(GiveRewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GiveRewardDialog.onGiveRewardFifthClick(this.dialog, view);
    }
}
