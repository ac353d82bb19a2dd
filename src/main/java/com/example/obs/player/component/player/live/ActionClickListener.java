/*
 * Click listener that forwards each click, with the clicked view and the LiveManager given to its
 * constructor, to the static LiveManager.onActionClick.
 */
package com.example.obs.player.component.player.live;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

    public final LiveManager liveManager;

    public ActionClickListener(LiveManager liveManager) {
        this.liveManager = liveManager;
    }

    @Override
    public final void onClick(View view) {
        LiveManager.onActionClick(this.liveManager, view);
    }
}
