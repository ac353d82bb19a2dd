package com.example.obs.player.component.data.dto

import kotlinx.serialization.Serializable

/** The room's game list. */
class GoodsDtoNew {
    /** One game; [liveGameType] 1 is shown only in interactive rooms; [isLive]: the room's current game. */
    @Serializable
    data class GoodsEntity(
        val gameId: String? = null,
        val gameName: String? = null,
        val liveGameType: Int = 0,
        var isLive: Boolean = false
    )
}
