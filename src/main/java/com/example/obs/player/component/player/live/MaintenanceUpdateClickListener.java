/*
 * Click listener that holds only an AppUpdateModel, with no LiveManager, and passes it with the
 * clicked view to the static LiveManager.onUpdateClick.
 */
package com.example.obs.player.component.player.live;

import android.view.View;

import com.example.obs.player.model.AppUpdateModel;

public final class MaintenanceUpdateClickListener implements View.OnClickListener {

    public final AppUpdateModel updateModel;

    public MaintenanceUpdateClickListener(AppUpdateModel updateModel) {
        this.updateModel = updateModel;
    }

    @Override
    public final void onClick(View view) {
        LiveManager.onUpdateClick(this.updateModel, view);
    }
}
