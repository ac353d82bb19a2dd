/*
 * Sends clicks to the static ToyListFragment.onToyFirstClick, passing the fragment captured at
 * construction and the clicked view.
 */
package com.example.obs.player.ui.fragment.live;

import android.view.View;

public final class ToyListClickListener implements View.OnClickListener {
    public final ToyListFragment fragment;

    public ToyListClickListener(ToyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ToyListFragment.onToyFirstClick(this.fragment, view);
    }
}
