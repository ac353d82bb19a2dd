package com.example.obs.player.model.danmu

import kotlinx.serialization.Serializable

/** A gift sent in the room, as the room's command tells it. */
@Serializable
data class GiftBean(val nickName: String = "", val giftName: String = "", val count: Int = 1)

/** A user joining the room's voice chat, whose audio is [streamId]. */
@Serializable
data class ChatUserBean(val userId: String? = null, val streamId: String? = null)
