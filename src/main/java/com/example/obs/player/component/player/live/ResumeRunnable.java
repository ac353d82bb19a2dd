/*
 * Runnable that calls the static LiveManager.resumeLive with the LiveManager from its constructor,
 * each time it runs.
 */
package com.example.obs.player.component.player.live;

public final class ResumeRunnable implements Runnable {

    public final LiveManager liveManager;

    public ResumeRunnable(LiveManager liveManager) {
        this.liveManager = liveManager;
    }

    @Override
    public final void run() {
        LiveManager.resumeLive(this.liveManager);
    }
}
