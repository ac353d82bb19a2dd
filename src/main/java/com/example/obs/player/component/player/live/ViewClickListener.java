/*
 * Click listener that forwards the held LiveManager and the clicked view to the static
 * LiveManager.onViewClick.
 */
package com.example.obs.player.component.player.live;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {

    public final LiveManager liveManager;

    public ViewClickListener(LiveManager liveManager) {
        this.liveManager = liveManager;
    }

    @Override
    public final void onClick(View view) {
        LiveManager.onViewClick(this.liveManager, view);
    }
}
