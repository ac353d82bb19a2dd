/*
 * Click listener bound to one DialogTipBinding that forwards the held LiveManager, that binding
 * and the clicked view to the static LiveManager.onTipClick, so the same binding reaches the
 * handler on every click.
 */
package com.example.obs.player.component.player.live;

import android.view.View;

import com.example.obs.player.databinding.DialogTipBinding;

public final class MaintenanceTipClickListener implements View.OnClickListener {

    public final LiveManager liveManager;
    public final DialogTipBinding binding;

    public MaintenanceTipClickListener(LiveManager liveManager, DialogTipBinding binding) {
        this.liveManager = liveManager;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        LiveManager.onTipClick(this.liveManager, this.binding, view);
    }
}
