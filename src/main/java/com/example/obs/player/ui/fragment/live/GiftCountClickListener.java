/*
 * Bridges the gift count popup's click callback to GiftListFragment.onGiftCountClick, passing the
 * pop window, the fragment and the clicked view.
 */
package com.example.obs.player.ui.fragment.live;

import android.view.View;

import com.example.obs.player.ui.widget.dialog.GiftCountDialog;
import com.example.obs.player.ui.widget.dialog.GiftCountPopWindow;

public final class GiftCountClickListener implements GiftCountDialog.CountOnClickListener {
    /**
     * Both references are fixed at construction, so the handler always acts on the popup and
     * fragment that created this listener.
     */
    public final GiftCountPopWindow popWindow;
    public final GiftListFragment fragment;

    public GiftCountClickListener(GiftCountPopWindow popWindow, GiftListFragment fragment) {
        this.popWindow = popWindow;
        this.fragment = fragment;
    }

    @Override // com.example.obs.player.ui.widget.dialog.GiftCountDialog.CountOnClickListener
    public final void clickEvent(View view) {
        GiftListFragment.onGiftCountClick(this.popWindow, this.fragment, view);
    }
}
