/*
 * Runnable that calls the static LiveManager.refresh with the LiveManager from its constructor,
 * each time it runs.
 */
package com.example.obs.player.component.player.live;

public final class RefreshRunnable implements Runnable {

    public final LiveManager liveManager;

    public RefreshRunnable(LiveManager liveManager) {
        this.liveManager = liveManager;
    }

    @Override
    public final void run() {
        LiveManager.refresh(this.liveManager);
    }
}
