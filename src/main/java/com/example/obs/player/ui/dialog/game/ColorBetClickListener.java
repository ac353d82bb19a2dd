package com.example.obs.player.ui.dialog.game;

import android.view.View;

import com.example.obs.player.component.data.dto.PlayerGameBeiJingSaiCheDto;

/**
 * All three fields are fixed at construction, so a click always uses the bet type captured here,
 * even if the holder is later bound to other data.
 */
public final class ColorBetClickListener implements View.OnClickListener {
    public final PlayerGameBeiJingSaiCheDto.BetTypeGroupDTOList.BetTypes betType;
    public final com.drake.brv.BindingAdapter adapter;
    public final com.drake.brv.BindingAdapter.BindingViewHolder holder;

    public ColorBetClickListener(PlayerGameBeiJingSaiCheDto.BetTypeGroupDTOList.BetTypes betType,
            com.drake.brv.BindingAdapter adapter, com.drake.brv.BindingAdapter.BindingViewHolder holder) {
        this.betType = betType;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OneMWinGoGameDialog$initColorBet$2$1.onColorBetClick(this.betType, this.adapter, this.holder, view);
    }
}
