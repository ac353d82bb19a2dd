/*
 * Sends clicks to the static PkgListFragment.onPkgThirdClick, passing the fragment captured at
 * construction and the clicked view.
 */
package com.example.obs.player.ui.fragment.live;

import android.view.View;

public final class PkgListThirdClickListener implements View.OnClickListener {
    public final PkgListFragment fragment;

    public PkgListThirdClickListener(PkgListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PkgListFragment.onPkgThirdClick(this.fragment, view);
    }
}
