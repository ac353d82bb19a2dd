package com.example.obs.player.component.player.live;

import java.util.List;

/**
 * Bridges the z6.d_2 callback to LiveManager. The flag and both lists are forwarded as received,
 * with no null checks.
 */
public final class ZegoViewEventListener implements z6.d_2 {

    public final LiveManager liveManager;

    public ZegoViewEventListener(LiveManager liveManager) {
        this.liveManager = liveManager;
    }

    @Override
    public final void a(boolean z, List list, List list2) {
        LiveManager$initZegoViewEvent$2$1.onRequestResult(this.liveManager, z, list, list2);
    }
}
