/*
 * Runnable that captures a LiveManager and a String value and passes both to the static
 * LiveManager.applyValue each time it runs.
 */
package com.example.obs.player.component.player.live;

public final class ValueRunnable implements Runnable {

    public final LiveManager liveManager;
    public final String value;

    public ValueRunnable(LiveManager liveManager, String value) {
        this.liveManager = liveManager;
        this.value = value;
    }

    @Override
    public final void run() {
        LiveManager.applyValue(this.liveManager, this.value);
    }
}
