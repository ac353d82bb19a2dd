package com.example.obs.player.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/** The server's answer on entering a live room. payType: 1 free, 2 per minute (LiveConstants). */
@Serializable
data class IntoRoomRefactor(
    val liveId: String? = null,
    val anchorId: String? = null,
    val anchorMerchant: String? = null,
    val anchorRoleId: String? = null,
    val anchorInviteCode: String? = null,
    val anchorHeadPortrait: String? = null,
    val anchorNickName: String? = null,
    val liveArea: String? = null,
    val isUseZeGoSdk: Boolean? = null,
    val isPk: Boolean = false,
    /** The other anchor of a PK room. */
    val pkAnchorId: String? = null,
    val pkAnchorNickName: String? = null,
    val isVoiceChat: Boolean? = null,
    val isVoiceChatting: Boolean? = null,
    val voiceChatUsersList: List<VoiceChatUser> = emptyList(),
    val gameType: Int = 0,
    val gameId: String? = null,
    val appTrendUrl: String? = null,
    val isInteractiveGame: Boolean = false,
    val interactiveGameUrl: String? = null,
    val isCockFighting: Boolean = false,
    val configInfoDTO: ConfigInfoDTO? = null,
    val secret: Boolean = false,
    val payType: Int = 1,
    val buy: Boolean = false,
    val payPrice: Double = 0.0,
    val buyWatchStartTime: Long = 0,
    val nowTime: Long = 0,
    val buyWatchEndTime: Long = 0,
    val showShareButton: Boolean = false,
    val focusOn: Boolean = false,
    val bauble: Int = 0,
    /** The live's stream address for the platform player. */
    val pullStreamUrl: String? = null
) {
    /** Room settings; [bgmJsonObject] describes the background music. */
    @Serializable
    data class ConfigInfoDTO(val bgmJsonObject: JsonObject? = null)

    /** A user in the room's voice chat, whose audio stream is [streamId]. */
    @Serializable
    data class VoiceChatUser(val userId: String? = null, val streamId: String? = null)
}
