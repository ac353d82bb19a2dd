/*
 * Runnable that fixes a long value and a LiveManager at construction and passes them, value first,
 * to LiveManager.EventHandeV2.onEventValue on every run.
 */
package com.example.obs.player.component.player.live;

public final class EventValueRunnable implements Runnable {

    public final long value;
    public final LiveManager liveManager;

    public EventValueRunnable(long value, LiveManager liveManager) {
        this.value = value;
        this.liveManager = liveManager;
    }

    @Override
    public final void run() {
        LiveManager.EventHandeV2.onEventValue(this.value, this.liveManager);
    }
}
