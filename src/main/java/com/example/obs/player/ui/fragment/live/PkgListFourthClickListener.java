/*
 * Sends clicks to the static PkgListFragment.onPkgFourthClick, passing the fragment captured at
 * construction and the clicked view.
 */
package com.example.obs.player.ui.fragment.live;

import android.view.View;

public final class PkgListFourthClickListener implements View.OnClickListener {
    public final PkgListFragment fragment;

    public PkgListFourthClickListener(PkgListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PkgListFragment.onPkgFourthClick(this.fragment, view);
    }
}
