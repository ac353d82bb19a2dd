package com.example.obs.player.model

import kotlinx.serialization.Serializable

/** A date display pattern, e.g. "yyyy-MM-dd HH:mm:ss", as the user chose it. */
@Serializable
data class DatePatternModel(val pattern: String)
