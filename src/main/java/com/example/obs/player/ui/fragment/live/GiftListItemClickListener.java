/*
 * Adapts the item-click callback to GiftListFragment.onGiftItemClick, passing the stored fragment,
 * the clicked item and its position.
 */
package com.example.obs.player.ui.fragment.live;

import com.example.obs.player.component.data.dto.GiftListDto;
import com.example.obs.player.interfaces.BaseItemOnClickListener;

public final class GiftListItemClickListener implements BaseItemOnClickListener {
    public final GiftListFragment fragment;

    public GiftListItemClickListener(GiftListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.example.obs.player.interfaces.BaseItemOnClickListener
    public final void onItemOnClick(Object item, int position) {
        // The item is cast to GiftListDto.RowsBean, so any other item type throws
        // ClassCastException before the handler runs.
        GiftListFragment.onGiftItemClick(this.fragment, (GiftListDto.RowsBean) item, position);
    }
}
