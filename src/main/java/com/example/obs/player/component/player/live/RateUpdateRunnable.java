/*
 * Runnable that captures a LiveManager and a LiveStreamRateModel at construction and, on each run,
 * hands that same pair to the static LiveManager.updateStreamRate.
 */
package com.example.obs.player.component.player.live;

import com.example.obs.player.model.LiveStreamRateModel;

public final class RateUpdateRunnable implements Runnable {

    public final LiveManager liveManager;
    public final LiveStreamRateModel rateModel;

    public RateUpdateRunnable(LiveManager liveManager, LiveStreamRateModel rateModel) {
        this.liveManager = liveManager;
        this.rateModel = rateModel;
    }

    @Override
    public final void run() {
        LiveManager.updateStreamRate(this.liveManager, this.rateModel);
    }
}
