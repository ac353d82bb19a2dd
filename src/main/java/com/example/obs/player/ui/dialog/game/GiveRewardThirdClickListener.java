/*
 * Sends clicks to the static GiveRewardDialog.onGiveRewardThirdClick, passing the dialog captured
 * at construction and the clicked view.
 */
package com.example.obs.player.ui.dialog.game;

import android.view.View;

public final class GiveRewardThirdClickListener implements View.OnClickListener {
    public final GiveRewardDialog dialog;

    public GiveRewardThirdClickListener(GiveRewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GiveRewardDialog.onGiveRewardThirdClick(this.dialog, view);
    }
}
