/*
 * Sends clicks to the static RewardDialog.onRewardThirdClick, passing the dialog captured at
 * construction and the clicked view.
 */
package com.example.obs.player.ui.dialog.game;

import android.view.View;

public final class RewardThirdClickListener implements View.OnClickListener {
    public final RewardDialog dialog;

    public RewardThirdClickListener(RewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RewardDialog.onRewardThirdClick(this.dialog, view);
    }
}
