/*
 * Click listener that routes the click and its LiveManager to
 * SubscribeIntoRoomCallback.showLoginTipsOnClick, not to a LiveManager method.
 */
package com.example.obs.player.component.player.live;

import android.view.View;

public final class ClickManagerListener implements View.OnClickListener {

    public final LiveManager liveManager;

    public ClickManagerListener(LiveManager liveManager) {
        this.liveManager = liveManager;
    }

    @Override
    public final void onClick(View view) {
        SubscribeIntoRoomCallback.showLoginTipsOnClick(this.liveManager, view);
    }
}
