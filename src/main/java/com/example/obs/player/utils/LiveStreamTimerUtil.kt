/*
 * Keeps a process-wide set of live ids, where adding a duplicate leaves the set unchanged.
 */
package com.example.obs.player.utils

/** Keeps which lives were found to stream at a quality grade. */
object LiveStreamTimerUtil {
    val qualityRooms = mutableSetOf<String>()

    fun setQualityRoom(liveId: String) {
        qualityRooms += liveId
    }
}
