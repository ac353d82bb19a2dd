/*
 * Wraps toasts and debounces taps; each debounced listener keeps its own last-accepted time.
 */
package com.example.obs.player.model

import android.os.SystemClock
import android.view.View
import com.drake.tooltip.toast

/** Shows a short message to the user. */
fun showToast(msg: String) = toast(msg)

/** A click listener that ignores taps coming within [interval] ms of the last one it took. */
fun View.setDebounceListener(interval: Long = 500, block: (View) -> Unit) {
    // Starts at -interval so the very first tap always passes, since elapsedRealtime is never
    // negative.
    var last = -interval
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= interval) {
            last = now
            block(it)
        }
    }
}
