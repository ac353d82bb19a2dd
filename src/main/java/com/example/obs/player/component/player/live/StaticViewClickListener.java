/*
 * Stateless click listener that passes just the clicked view to the static
 * LiveManager.onStaticViewClick.
 */
package com.example.obs.player.component.player.live;

import android.view.View;

public final class StaticViewClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        LiveManager.onStaticViewClick(view);
    }
}
