/*
 * Sends clicks to the static HisSelectDialog.onHisSelectClick, passing the dialog captured at
 * construction and the clicked view.
 */
package com.example.obs.player.ui.dialog.game;

import android.view.View;

public final class HisSelectClickListener implements View.OnClickListener {
    public final HisSelectDialog dialog;

    public HisSelectClickListener(HisSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HisSelectDialog.onHisSelectClick(this.dialog, view);
    }
}
