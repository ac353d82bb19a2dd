/*
 * Message listener for one BottomMessageInputDialog that forwards the held LiveManager and that
 * dialog, plus the DialogFragment and text given to onSendMessage, to the static
 * LiveManager.onSendMessage.
 */
package com.example.obs.player.component.player.live;

import com.example.obs.player.ui.widget.dialog.BottomMessageInputDialog;

public final class MessageSendListener implements BottomMessageInputDialog.OnMessageListener {

    public final LiveManager liveManager;
    public final BottomMessageInputDialog dialog;

    public MessageSendListener(LiveManager liveManager, BottomMessageInputDialog dialog) {
        this.liveManager = liveManager;
        this.dialog = dialog;
    }

    @Override // com.example.obs.player.ui.widget.dialog.BottomMessageInputDialog.OnMessageListener
    public final void onSendMessage(androidx.fragment.app.DialogFragment fragment, String text) {
        LiveManager.onSendMessage(this.liveManager, this.dialog, fragment, text);
    }
}
