/*
 * Runnable that stores a LiveManager and a String key at construction and passes both to the
 * static LiveManager.onLoadKey whenever it runs.
 */
package com.example.obs.player.component.player.live;

public final class InteractiveLoadKeyRunnable implements Runnable {

    public final LiveManager liveManager;
    public final String key;

    public InteractiveLoadKeyRunnable(LiveManager liveManager, String key) {
        this.liveManager = liveManager;
        this.key = key;
    }

    @Override
    public final void run() {
        LiveManager.onLoadKey(this.liveManager, this.key);
    }
}
