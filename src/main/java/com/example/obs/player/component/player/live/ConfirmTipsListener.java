/*
 * BaseTipsView sure listener that forwards the held LiveManager and the BaseTipsView reporting
 * onSure to the static LiveManager.onTipsConfirm, adding nothing else.
 */
package com.example.obs.player.component.player.live;

import com.example.obs.player.ui.widget.BaseTipsView;

public final class ConfirmTipsListener implements BaseTipsView.OnSureListener {

    public final LiveManager liveManager;

    public ConfirmTipsListener(LiveManager liveManager) {
        this.liveManager = liveManager;
    }

    @Override
    public final void onSure(BaseTipsView baseTipsView) {
        LiveManager.onTipsConfirm(this.liveManager, baseTipsView);
    }
}
