/*
 * Runnable that calls LiveManager.EventHandeV2.onEventNotify with the LiveManager supplied at
 * construction, each time it runs.
 */
package com.example.obs.player.component.player.live;

public final class EventNotifyRunnable implements Runnable {

    public final LiveManager liveManager;

    public EventNotifyRunnable(LiveManager liveManager) {
        this.liveManager = liveManager;
    }

    @Override
    public final void run() {
        LiveManager.EventHandeV2.onEventNotify(this.liveManager);
    }
}
