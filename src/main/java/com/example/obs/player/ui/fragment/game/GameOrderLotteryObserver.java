/*
 * Observes a lifecycle-aware source and hands every new value to
 * GameOrderDialogFragment.onPeriodsTimeChanged, along with the stored fragment.
 */
package com.example.obs.player.ui.fragment.game;

import androidx.lifecycle.Observer;

import com.example.obs.player.component.data.dto.LotteryPeriodsTimeDto;

public final class GameOrderLotteryObserver implements Observer {
    public final GameOrderDialogFragment fragment;

    public GameOrderLotteryObserver(GameOrderDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object time) {
        // The value is cast to LotteryPeriodsTimeDto, so any other emitted type throws
        // ClassCastException before the handler runs.
        GameOrderDialogFragment.onPeriodsTimeChanged(this.fragment, (LotteryPeriodsTimeDto) time);
    }
}
