/*
 * Runnable that calls the static LiveManager.onLiveStart with the LiveManager from its
 * constructor, each time it runs.
 */
package com.example.obs.player.component.player.live;

public final class LiveStartRunnable implements Runnable {

    public final LiveManager liveManager;

    public LiveStartRunnable(LiveManager liveManager) {
        this.liveManager = liveManager;
    }

    @Override
    public final void run() {
        LiveManager.onLiveStart(this.liveManager);
    }
}
