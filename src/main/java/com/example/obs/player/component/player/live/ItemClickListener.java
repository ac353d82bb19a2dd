/*
 * Click listener that forwards the held LiveManager and the clicked view to the static
 * LiveManager.onItemClick.
 */
package com.example.obs.player.component.player.live;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    public final LiveManager liveManager;

    public ItemClickListener(LiveManager liveManager) {
        this.liveManager = liveManager;
    }

    @Override
    public final void onClick(View view) {
        LiveManager.onItemClick(this.liveManager, view);
    }
}
