/*
 * Runnable that calls the static LiveManager.runManagerTask with the LiveManager from its
 * constructor, each time it runs.
 */
package com.example.obs.player.component.player.live;

public final class ManagerRunnable implements Runnable {

    public final LiveManager liveManager;

    public ManagerRunnable(LiveManager liveManager) {
        this.liveManager = liveManager;
    }

    @Override
    public final void run() {
        LiveManager.runManagerTask(this.liveManager);
    }
}
