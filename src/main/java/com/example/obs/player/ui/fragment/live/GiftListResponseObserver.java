/*
 * Observes server responses and hands each one, cast to MicroServerResponse, to
 * GiftListFragment.onGiftResponse with the stored fragment.
 */
package com.example.obs.player.ui.fragment.live;

import androidx.lifecycle.Observer;

import com.example.obs.player.component.net.MicroServerResponse;

public final class GiftListResponseObserver implements Observer {
    public final GiftListFragment fragment;

    public GiftListResponseObserver(GiftListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object response) {
        // Any emitted value that is not a MicroServerResponse throws ClassCastException here.
        GiftListFragment.onGiftResponse(this.fragment, (MicroServerResponse) response);
    }
}
