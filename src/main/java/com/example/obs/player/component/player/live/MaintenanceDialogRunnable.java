/*
 * Runnable that captures an AppUpdateModel and a LiveManager, then on each run passes them, model
 * first, to the static LiveManager.showMaintenance.
 */
package com.example.obs.player.component.player.live;

import com.example.obs.player.model.AppUpdateModel;

public final class MaintenanceDialogRunnable implements Runnable {

    public final AppUpdateModel updateModel;
    public final LiveManager liveManager;

    public MaintenanceDialogRunnable(AppUpdateModel updateModel, LiveManager liveManager) {
        this.updateModel = updateModel;
        this.liveManager = liveManager;
    }

    @Override
    public final void run() {
        LiveManager.showMaintenance(this.updateModel, this.liveManager);
    }
}
