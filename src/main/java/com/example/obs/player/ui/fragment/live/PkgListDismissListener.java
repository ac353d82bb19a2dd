/*
 * Lets PkgListFragment.onPkgPopupDismiss react each time the popup it is registered on is
 * dismissed, passing the stored fragment.
 */
package com.example.obs.player.ui.fragment.live;

import android.widget.PopupWindow;

public final class PkgListDismissListener implements PopupWindow.OnDismissListener {
    public final PkgListFragment fragment;

    public PkgListDismissListener(PkgListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        PkgListFragment.onPkgPopupDismiss(this.fragment);
    }
}
