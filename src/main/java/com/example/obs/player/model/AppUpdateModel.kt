package com.example.obs.player.model

import kotlinx.serialization.Serializable

/** A maintenance notice: its [content] and the page [updateUrl] that has the update. */
@Serializable
data class AppUpdateModel(val content: String = "", val updateUrl: String = "")
