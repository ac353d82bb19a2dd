/*
 * Adapts the item-click callback to GoodsHisDialog.onRecordClick, passing the stored dialog, the
 * clicked item and its position.
 */
package com.example.obs.player.ui.dialog.game;

import com.example.obs.player.component.data.dto.GoodsHisDto;
import com.example.obs.player.interfaces.BaseItemOnClickListener;

public final class GoodsHisItemClickListener implements BaseItemOnClickListener {
    public final GoodsHisDialog dialog;

    public GoodsHisItemClickListener(GoodsHisDialog dialog) {
        this.dialog = dialog;
    }

    @Override // com.example.obs.player.interfaces.BaseItemOnClickListener
    public final void onItemOnClick(Object item, int position) {
        // The item is cast to GoodsHisDto.Record, so any other item type throws ClassCastException
        // before the handler runs.
        GoodsHisDialog.onRecordClick(this.dialog, (GoodsHisDto.Record) item, position);
    }
}
