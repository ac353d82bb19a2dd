/*
 * Sends clicks to the static LiveStreamRateDialog.onStreamRateClick, passing the dialog captured
 * at construction and the clicked view.
 */
package com.example.obs.player.ui.dialog.live;

import android.view.View;

public final class LiveStreamRateClickListener implements View.OnClickListener {
    public final LiveStreamRateDialog dialog;

    public LiveStreamRateClickListener(LiveStreamRateDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LiveStreamRateDialog.onStreamRateClick(this.dialog, view);
    }
}
