/*
 * Observes server responses and hands each one, cast to MicroServerResponse, to
 * ToyListFragment.onToyResponse with the stored fragment.
 */
package com.example.obs.player.ui.fragment.live;

import androidx.lifecycle.Observer;

import com.example.obs.player.component.net.MicroServerResponse;

public final class ToyListResponseObserver implements Observer {
    public final ToyListFragment fragment;

    public ToyListResponseObserver(ToyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object response) {
        // Any emitted value that is not a MicroServerResponse throws ClassCastException here.
        ToyListFragment.onToyResponse(this.fragment, (MicroServerResponse) response);
    }
}
