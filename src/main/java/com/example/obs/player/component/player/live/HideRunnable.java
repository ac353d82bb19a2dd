/*
 * Runnable that calls the static LiveManager.hideViews with the LiveManager from its constructor,
 * each time it runs.
 */
package com.example.obs.player.component.player.live;

public final class HideRunnable implements Runnable {

    public final LiveManager liveManager;

    public HideRunnable(LiveManager liveManager) {
        this.liveManager = liveManager;
    }

    @Override
    public final void run() {
        LiveManager.hideViews(this.liveManager);
    }
}
