/*
 * Lets GiftListFragment.onGiftPopupDismiss react each time the popup it is registered on is
 * dismissed, passing the stored fragment.
 */
package com.example.obs.player.ui.fragment.live;

import android.widget.PopupWindow;

public final class GiftListDismissListener implements PopupWindow.OnDismissListener {
    public final GiftListFragment fragment;

    public GiftListDismissListener(GiftListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        GiftListFragment.onGiftPopupDismiss(this.fragment);
    }
}
