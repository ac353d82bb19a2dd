/*
 * Click listener that forwards the held LiveManager and the clicked view to the static
 * LiveManager.onElementClick.
 */
package com.example.obs.player.component.player.live;

import android.view.View;

public final class ElementClickListener implements View.OnClickListener {

    public final LiveManager liveManager;

    public ElementClickListener(LiveManager liveManager) {
        this.liveManager = liveManager;
    }

    @Override
    public final void onClick(View view) {
        LiveManager.onElementClick(this.liveManager, view);
    }
}
