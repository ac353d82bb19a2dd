/*
 * Runnable that captures a LiveManager and one GiftBean and, whenever it runs, passes that same
 * pair to the static LiveManager.showGift.
 */
package com.example.obs.player.component.player.live;

import com.example.obs.player.model.danmu.GiftBean;

public final class GiftRunnable implements Runnable {

    public final LiveManager liveManager;
    public final GiftBean gift;

    public GiftRunnable(LiveManager liveManager, GiftBean gift) {
        this.liveManager = liveManager;
        this.gift = gift;
    }

    @Override
    public final void run() {
        LiveManager.showGift(this.liveManager, this.gift);
    }
}
