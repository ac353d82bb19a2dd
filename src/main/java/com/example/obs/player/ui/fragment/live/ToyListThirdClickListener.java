/*
 * Sends clicks to the static ToyListFragment.onToyThirdClick, passing the fragment captured at
 * construction and the clicked view.
 */
package com.example.obs.player.ui.fragment.live;

import android.view.View;

public final class ToyListThirdClickListener implements View.OnClickListener {
    public final ToyListFragment fragment;

    public ToyListThirdClickListener(ToyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ToyListFragment.onToyThirdClick(this.fragment, view);
    }
}
