/*
 * Runnable that, when run, passes its LiveManager to SubscribeIntoRoomCallback.hideShareGiftTip,
 * not to a LiveManager method.
 */
package com.example.obs.player.component.player.live;

public final class SubscribeRoomRunnable implements Runnable {

    public final LiveManager liveManager;

    public SubscribeRoomRunnable(LiveManager liveManager) {
        this.liveManager = liveManager;
    }

    @Override
    public final void run() {
        SubscribeIntoRoomCallback.hideShareGiftTip(this.liveManager);
    }
}
