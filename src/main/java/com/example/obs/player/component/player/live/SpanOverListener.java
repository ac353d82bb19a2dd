/*
 * EasySpan.EasySpanListener whose over callback calls the static LiveManager.onSpanOver with the
 * LiveManager given at construction.
 */
package com.example.obs.player.component.player.live;

import com.example.obs.player.ui.widget.EasySpan;

public final class SpanOverListener implements EasySpan.EasySpanListener {

    public final LiveManager liveManager;

    public SpanOverListener(LiveManager liveManager) {
        this.liveManager = liveManager;
    }

    @Override
    public final void over() {
        LiveManager.onSpanOver(this.liveManager);
    }
}
