/*
 * Click listener that forwards the held LiveManager and the clicked view to the static
 * LiveManager.onOptionClick.
 */
package com.example.obs.player.component.player.live;

import android.view.View;

public final class OptionClickListener implements View.OnClickListener {

    public final LiveManager liveManager;

    public OptionClickListener(LiveManager liveManager) {
        this.liveManager = liveManager;
    }

    @Override
    public final void onClick(View view) {
        LiveManager.onOptionClick(this.liveManager, view);
    }
}
