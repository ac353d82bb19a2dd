/*
 * loadLanguagePack replaces the in-memory map that languageString reads, so every key gives empty
 * text until a load succeeds.
 */
package com.example.obs.player.utils

import android.content.Context
import org.json.JSONObject

private var pack: Map<String, String> = emptyMap()

/** Reads the language pack, a JSON object of key to text in the app's assets, for [languageString]. */
fun loadLanguagePack(context: Context, asset: String = "language.json") {
    // Bad JSON or a missing asset throws before pack is set, so the old pack stays.
    val json = JSONObject(context.assets.open(asset).bufferedReader().use { it.readText() })
    pack = json.keys().asSequence().associateWith { json.getString(it) }
}

/** The language pack's text for [key]; empty when the pack has none. */
fun languageString(key: String?): String = pack[key].orEmpty()
