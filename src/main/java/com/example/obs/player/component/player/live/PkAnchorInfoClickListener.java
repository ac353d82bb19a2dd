/*
 * Click listener that passes the held LiveManager and the clicked view to the static
 * LiveManager.onPkAnchorInfoClick, keeping no other state.
 */
package com.example.obs.player.component.player.live;

import android.view.View;

public final class PkAnchorInfoClickListener implements View.OnClickListener {

    public final LiveManager liveManager;

    public PkAnchorInfoClickListener(LiveManager liveManager) {
        this.liveManager = liveManager;
    }

    @Override
    public final void onClick(View view) {
        LiveManager.onPkAnchorInfoClick(this.liveManager, view);
    }
}
