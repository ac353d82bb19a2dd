/*
 * Stateless click listener that passes only the clicked view to the static
 * LiveManager.onDisableDialogClick.
 */
package com.example.obs.player.component.player.live;

import android.view.View;

public final class DisableDialogClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        LiveManager.onDisableDialogClick(view);
    }
}
