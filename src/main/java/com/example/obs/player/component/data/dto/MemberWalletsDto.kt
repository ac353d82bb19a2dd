package com.example.obs.player.component.data.dto

import kotlinx.serialization.Serializable

/** The signed-in member's wallet balance. */
@Serializable
data class MemberWalletsDto(val balance: Double = 0.0)
