/*
 * Click listener that passes the held LiveManager and the clicked view to the static
 * LiveManager.onAnchorInfoClick, keeping no state beyond that reference.
 */
package com.example.obs.player.component.player.live;

import android.view.View;

public final class AnchorInfoClickListener implements View.OnClickListener {

    public final LiveManager liveManager;

    public AnchorInfoClickListener(LiveManager liveManager) {
        this.liveManager = liveManager;
    }

    @Override
    public final void onClick(View view) {
        LiveManager.onAnchorInfoClick(this.liveManager, view);
    }
}
