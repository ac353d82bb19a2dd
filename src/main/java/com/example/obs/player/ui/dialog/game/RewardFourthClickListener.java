/*
 * Sends clicks to the static RewardDialog.onRewardFourthClick, passing the dialog captured at
 * construction and the clicked view.
 */
package com.example.obs.player.ui.dialog.game;

import android.view.View;

public final class RewardFourthClickListener implements View.OnClickListener {
    public final RewardDialog dialog;

    public RewardFourthClickListener(RewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RewardDialog.onRewardFourthClick(this.dialog, view);
    }
}
