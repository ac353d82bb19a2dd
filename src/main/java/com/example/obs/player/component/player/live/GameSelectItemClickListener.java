/*
 * Item click listener bound to one PlayerGameSelectDialog that forwards that dialog, the held
 * LiveManager, the clicked item and its position to the static LiveManager.onGameItemClick.
 */
package com.example.obs.player.component.player.live;

import com.example.obs.player.component.data.dto.GoodsDtoNew;
import com.example.obs.player.interfaces.BaseItemOnClickListener;
import com.example.obs.player.ui.dialog.game.PlayerGameSelectDialog;

public final class GameSelectItemClickListener implements BaseItemOnClickListener {

    public final PlayerGameSelectDialog dialog;
    public final LiveManager liveManager;

    public GameSelectItemClickListener(PlayerGameSelectDialog dialog, LiveManager liveManager) {
        this.dialog = dialog;
        this.liveManager = liveManager;
    }

    @Override
    public final void onItemOnClick(Object item, int position) {
        // The untyped item is cast to GoodsDtoNew.GoodsEntity, so an item of any other type throws
        // ClassCastException here, while null passes the cast.
        LiveManager.onGameItemClick(this.dialog, this.liveManager, (GoodsDtoNew.GoodsEntity) item, position);
    }
}
