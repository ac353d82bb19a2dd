/*
 * RemindFollowDialog.GuanzhuListener whose onClickGuanzhuListener callback calls the static
 * LiveManager.onFollowClick with the LiveManager given at construction.
 */
package com.example.obs.player.component.player.live;

import com.example.obs.player.ui.widget.dialog.RemindFollowDialog;

public final class GuanzhuClickListener implements RemindFollowDialog.GuanzhuListener {

    public final LiveManager liveManager;

    public GuanzhuClickListener(LiveManager liveManager) {
        this.liveManager = liveManager;
    }

    @Override
    public final void onClickGuanzhuListener() {
        LiveManager.onFollowClick(this.liveManager);
    }
}
