/*
 * Runnable that calls LiveManager.EventHandeV2.onEventUpdate with the LiveManager supplied at
 * construction, each time it runs.
 */
package com.example.obs.player.component.player.live;

public final class EventUpdateRunnable implements Runnable {

    public final LiveManager liveManager;

    public EventUpdateRunnable(LiveManager liveManager) {
        this.liveManager = liveManager;
    }

    @Override
    public final void run() {
        LiveManager.EventHandeV2.onEventUpdate(this.liveManager);
    }
}
