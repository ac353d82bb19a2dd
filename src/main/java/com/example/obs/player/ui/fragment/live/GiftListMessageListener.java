/*
 * Passes text sent from the bottom count input dialog, together with that dialog, to
 * GiftListFragment.onGiftCountMessage for the stored fragment.
 */
package com.example.obs.player.ui.fragment.live;

import com.example.obs.player.ui.widget.dialog.BottomGiftCountInputDialog;

public final class GiftListMessageListener implements BottomGiftCountInputDialog.OnMessageListener {
    public final GiftListFragment fragment;

    public GiftListMessageListener(GiftListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.example.obs.player.ui.widget.dialog.BottomGiftCountInputDialog.OnMessageListener
    public final void onSendMessage(androidx.fragment.app.DialogFragment dialogFragment, String text) {
        // The text goes through unparsed; any checking of it as a count happens in
        // onGiftCountMessage.
        GiftListFragment.onGiftCountMessage(this.fragment, dialogFragment, text);
    }
}
