/*
 * Runnable that invokes the static LiveManager.onLoad with the LiveManager supplied to its
 * constructor whenever it runs.
 */
package com.example.obs.player.component.player.live;

public final class InteractiveLoadRunnable implements Runnable {

    public final LiveManager liveManager;

    public InteractiveLoadRunnable(LiveManager liveManager) {
        this.liveManager = liveManager;
    }

    @Override
    public final void run() {
        LiveManager.onLoad(this.liveManager);
    }
}
