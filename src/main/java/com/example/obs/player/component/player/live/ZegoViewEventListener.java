package com.example.obs.player.component.player.live;

import java.util.List;

/**
 * Bridges the PermissionX RequestCallback to LiveManager. The flag and both lists are forwarded as received,
 * with no null checks.
 */
public final class ZegoViewEventListener implements com.permissionx.guolindev.callback.RequestCallback {

    public final LiveManager liveManager;

    public ZegoViewEventListener(LiveManager liveManager) {
        this.liveManager = liveManager;
    }

    @Override
    public final void onResult(boolean allGranted, List grantedList, List deniedList) {
        LiveManager.onRequestResult(this.liveManager, allGranted, grantedList, deniedList);
    }
}
