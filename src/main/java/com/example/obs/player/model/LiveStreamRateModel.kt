package com.example.obs.player.model

import kotlinx.serialization.Serializable

/** A stream's quality grade, e.g. "1080P", as the room is told it. */
@Serializable
data class LiveStreamRateModel(val rateName: String = "")
