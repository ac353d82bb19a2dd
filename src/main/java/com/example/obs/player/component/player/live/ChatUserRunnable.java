/*
 * Runnable that captures a LiveManager and one ChatUserBean at construction and, on every run,
 * passes that same pair to the static LiveManager.handleChatUser.
 */
package com.example.obs.player.component.player.live;

import com.example.obs.player.model.danmu.ChatUserBean;

public final class ChatUserRunnable implements Runnable {

    public final LiveManager liveManager;
    public final ChatUserBean chatUser;

    public ChatUserRunnable(LiveManager liveManager, ChatUserBean chatUser) {
        this.liveManager = liveManager;
        this.chatUser = chatUser;
    }

    @Override
    public final void run() {
        LiveManager.handleChatUser(this.liveManager, this.chatUser);
    }
}
