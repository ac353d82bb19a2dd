package com.example.obs.player.ui.dialog.game;

import android.view.View;

import com.example.obs.player.component.data.dto.PlayerGameBeiJingSaiCheDto;

/**
 * Captures the bet type with its adapter and holder at construction; replace the listener when the
 * bound bet type changes.
 */
public final class ZhengHeBetClickListener implements View.OnClickListener {
    public final PlayerGameBeiJingSaiCheDto.BetTypeGroupDTOList.BetTypes betType;
    public final com.drake.brv.BindingAdapter adapter;
    public final com.drake.brv.BindingAdapter.BindingViewHolder holder;

    public ZhengHeBetClickListener(PlayerGameBeiJingSaiCheDto.BetTypeGroupDTOList.BetTypes betType,
            com.drake.brv.BindingAdapter adapter, com.drake.brv.BindingAdapter.BindingViewHolder holder) {
        this.betType = betType;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OneMWinGoGameDialog$initZhengHeBet$2$1.onZhengHeBetClick(this.betType, this.adapter, this.holder, view);
    }
}
