/*
 * Runnable that calls the static LiveManager.onStop with the LiveManager from its constructor,
 * each time it runs.
 */
package com.example.obs.player.component.player.live;

public final class StopRunnable implements Runnable {

    public final LiveManager liveManager;

    public StopRunnable(LiveManager liveManager) {
        this.liveManager = liveManager;
    }

    @Override
    public final void run() {
        LiveManager.onStop(this.liveManager);
    }
}
