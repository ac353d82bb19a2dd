/*
 * Passes text sent from the bottom count input dialog, together with that dialog, to
 * PkgListFragment.onPkgCountMessage for the stored fragment.
 */
package com.example.obs.player.ui.fragment.live;

import com.example.obs.player.ui.widget.dialog.BottomGiftCountInputDialog;

public final class PkgListMessageListener implements BottomGiftCountInputDialog.OnMessageListener {
    public final PkgListFragment fragment;

    public PkgListMessageListener(PkgListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.example.obs.player.ui.widget.dialog.BottomGiftCountInputDialog.OnMessageListener
    public final void onSendMessage(androidx.fragment.app.DialogFragment dialogFragment, String text) {
        // The text goes through unparsed; any checking of it as a count happens in
        // onPkgCountMessage.
        PkgListFragment.onPkgCountMessage(this.fragment, dialogFragment, text);
    }
}
