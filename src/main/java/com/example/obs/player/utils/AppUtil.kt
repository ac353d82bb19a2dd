/*
 * Gives Java and Kotlin callers one static lookup of the channel_id string resource through the
 * App instance.
 */
package com.example.obs.player.utils

import com.example.obs.player.App
import com.example.obs.player.R

object AppUtil {
    /** The app's channel id, a setting (string resource channel_id). */
    @JvmStatic
    fun getChannelId(): String = App.instance.getString(R.string.channel_id)
}
