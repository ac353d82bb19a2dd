package com.example.obs.player.ui.dialog.game;

import android.view.View;

import com.example.obs.player.component.data.dto.PlayerGameBeiJingSaiCheDto;

/**
 * Bet type, adapter and holder are captured once; if the holder is rebound, this listener still
 * reports the original bet type.
 */
public final class NumberBetClickListener implements View.OnClickListener {
    public final PlayerGameBeiJingSaiCheDto.BetTypeGroupDTOList.BetTypes betType;
    public final com.drake.brv.BindingAdapter adapter;
    public final com.drake.brv.BindingAdapter.BindingViewHolder holder;

    public NumberBetClickListener(PlayerGameBeiJingSaiCheDto.BetTypeGroupDTOList.BetTypes betType,
            com.drake.brv.BindingAdapter adapter, com.drake.brv.BindingAdapter.BindingViewHolder holder) {
        this.betType = betType;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OneMWinGoGameDialog$initNumberBet$3$1.onNumberBetClick(this.betType, this.adapter, this.holder, view);
    }
}
