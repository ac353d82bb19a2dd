package com.example.obs.player.model

import com.example.obs.player.utils.languageString

/** The language pack's text for [key]. */
fun resource(key: String): String = languageString(key)
