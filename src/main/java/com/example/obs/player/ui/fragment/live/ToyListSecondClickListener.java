/*
 * Sends clicks to the static ToyListFragment.onToySecondClick, passing the fragment captured at
 * construction and the clicked view.
 */
package com.example.obs.player.ui.fragment.live;

import android.view.View;

public final class ToyListSecondClickListener implements View.OnClickListener {
    public final ToyListFragment fragment;

    public ToyListSecondClickListener(ToyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ToyListFragment.onToySecondClick(this.fragment, view);
    }
}
