/*
 * @JvmStatic lets Java call ResourceUtils.getString without going through INSTANCE.
 */
package com.example.obs.player.utils

/** Java callers' name for the language-pack lookup. */
object ResourceUtils {
    @JvmStatic
    fun getString(key: String?): String = languageString(key)
}
