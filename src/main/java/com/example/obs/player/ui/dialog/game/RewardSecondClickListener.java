/*
 * Sends clicks to the static RewardDialog.onRewardSecondClick, passing the dialog captured at
 * construction and the clicked view.
 */
package com.example.obs.player.ui.dialog.game;

import android.view.View;

public final class RewardSecondClickListener implements View.OnClickListener {
    public final RewardDialog dialog;

    public RewardSecondClickListener(RewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RewardDialog.onRewardSecondClick(this.dialog, view);
    }
}
