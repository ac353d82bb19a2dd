/*
 * Runnable that calls the static LiveManager.notifyUpdate with the LiveManager from its
 * constructor, each time it runs.
 */
package com.example.obs.player.component.player.live;

public final class NotifyRunnable implements Runnable {

    public final LiveManager liveManager;

    public NotifyRunnable(LiveManager liveManager) {
        this.liveManager = liveManager;
    }

    @Override
    public final void run() {
        LiveManager.notifyUpdate(this.liveManager);
    }
}
