/*
 * Observes server responses and hands each one, cast to MicroServerResponse, to
 * PkgListFragment.onPkgResponse with the stored fragment.
 */
package com.example.obs.player.ui.fragment.live;

import androidx.lifecycle.Observer;

import com.example.obs.player.component.net.MicroServerResponse;

public final class PkgListResponseObserver implements Observer {
    public final PkgListFragment fragment;

    public PkgListResponseObserver(PkgListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object response) {
        // Any emitted value that is not a MicroServerResponse throws ClassCastException here.
        PkgListFragment.onPkgResponse(this.fragment, (MicroServerResponse) response);
    }
}
