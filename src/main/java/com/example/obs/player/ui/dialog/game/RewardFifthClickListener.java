/*
 * Sends clicks to the static RewardDialog.onRewardFifthClick, passing the dialog captured at
 * construction and the clicked view.
 */
package com.example.obs.player.ui.dialog.game;

import android.view.View;

public final class RewardFifthClickListener implements View.OnClickListener {
    public final RewardDialog dialog;

    public RewardFifthClickListener(RewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RewardDialog.onRewardFifthClick(this.dialog, view);
    }
}
