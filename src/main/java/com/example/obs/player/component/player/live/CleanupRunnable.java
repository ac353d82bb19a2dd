/*
 * Runnable that calls the static LiveManager.cleanup with the LiveManager given to its
 * constructor, each time it runs.
 */
package com.example.obs.player.component.player.live;

public final class CleanupRunnable implements Runnable {

    public final LiveManager liveManager;

    public CleanupRunnable(LiveManager liveManager) {
        this.liveManager = liveManager;
    }

    @Override
    public final void run() {
        LiveManager.cleanup(this.liveManager);
    }
}
