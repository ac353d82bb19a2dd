/*
 * Sends clicks to the static GiftListFragment.onGiftViewClick, passing the fragment captured at
 * construction and the clicked view.
 */
package com.example.obs.player.ui.fragment.live;

import android.view.View;

public final class GiftListClickListener implements View.OnClickListener {
    public final GiftListFragment fragment;

    public GiftListClickListener(GiftListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GiftListFragment.onGiftViewClick(this.fragment, view);
    }
}
