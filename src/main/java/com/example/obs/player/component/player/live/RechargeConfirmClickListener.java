/*
 * Click listener tied to one ConfirmRechargeDialog that forwards the held LiveManager, that dialog
 * and the clicked view to the static LiveManager.onRechargeConfirmClick, so the handler always
 * gets the dialog it was built for.
 */
package com.example.obs.player.component.player.live;

import android.view.View;

import com.example.obs.player.ui.widget.dialog.ConfirmRechargeDialog;

public final class RechargeConfirmClickListener implements View.OnClickListener {

    public final LiveManager liveManager;
    public final ConfirmRechargeDialog dialog;

    public RechargeConfirmClickListener(LiveManager liveManager, ConfirmRechargeDialog dialog) {
        this.liveManager = liveManager;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        LiveManager.onRechargeConfirmClick(this.liveManager, this.dialog, view);
    }
}
