/*
 * Click listener that forwards the held LiveManager and the clicked view to the static
 * LiveManager.onEntryClick.
 */
package com.example.obs.player.component.player.live;

import android.view.View;

public final class EntryClickListener implements View.OnClickListener {

    public final LiveManager liveManager;

    public EntryClickListener(LiveManager liveManager) {
        this.liveManager = liveManager;
    }

    @Override
    public final void onClick(View view) {
        LiveManager.onEntryClick(this.liveManager, view);
    }
}
