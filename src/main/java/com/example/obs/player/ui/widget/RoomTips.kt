/*
 * Provides two small room text views. `BaseTipsView` shows a notice and reports a tap to its
 * listener. `EasySpan` shows a bold name before its text and, after `SHOW_MS`, reports through its
 * listener that the display is over.
 */
package com.example.obs.player.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.widget.TextView

/** A notice of the room; a tap on it is its "sure". */
class BaseTipsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    fun interface OnSureListener { fun onSure(view: BaseTipsView) }

    fun show(text: CharSequence, listener: OnSureListener) {
        this.text = text
        visibility = VISIBLE
        // Each `show` replaces the previous listener. The view stays visible after a tap, because
        // this code never hides it.
        setOnClickListener { listener.onSure(this) }
    }
}

/** A line that shows a name in bold before its text for [SHOW_MS], then tells its listener it is over. */
class EasySpan @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    fun interface EasySpanListener { fun over() }

    var listener: EasySpanListener? = null
    /**
     * Using a single Runnable instance lets `removeCallbacks` cancel the callback that is still
     * pending.
     */
    private val end = Runnable { listener?.over() }

    fun show(name: String, rest: String) {
        text = SpannableStringBuilder().append(name, StyleSpan(Typeface.BOLD), 0).append(rest)
        visibility = VISIBLE
        // A new `show` restarts the timer. For example, calls at 0 ms and 2000 ms lead to a single
        // `over` at 5000 ms.
        removeCallbacks(end)
        postDelayed(end, SHOW_MS)
    }

    companion object { const val SHOW_MS = 3000L }
}
