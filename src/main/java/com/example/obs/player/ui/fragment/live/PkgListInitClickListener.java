/*
 * A stateless listener that passes only the clicked view to the static
 * PkgListFragment.onInitDataClick.
 */
package com.example.obs.player.ui.fragment.live;

import android.view.View;

public final class PkgListInitClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PkgListFragment.onInitDataClick(view);
    }
}
