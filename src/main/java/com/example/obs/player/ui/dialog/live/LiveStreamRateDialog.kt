/*
 * A bottom list of quality names. Each child of rates is a tap target whose text becomes a
 * LiveStreamRateModel passed to onRatePicked, and then the dialog closes.
 */
package com.example.obs.player.ui.dialog.live

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.example.obs.player.R
import com.example.obs.player.model.LiveStreamRateModel
import com.example.obs.player.ui.dialog.base.BottomSheetGridDialog

/** The stream qualities; the room applies the one picked through [onRatePicked] (its PlayerTimeRateCallback). */
class LiveStreamRateDialog(context: Context) : BottomSheetGridDialog(context) {
    /**
     * Set by the caller; the shown code only ever passes it a non-null model.
     */
    var onRatePicked: ((LiveStreamRateModel?) -> Unit)? = null

    init {
        setContentView(R.layout.dialog_live_stream_rate)
        findViewById<ViewGroup>(R.id.rates).children.forEach { it.setOnClickListener(LiveStreamRateClickListener(this)) }
    }

    companion object {
        @JvmStatic
        fun onStreamRateClick(dialog: LiveStreamRateDialog, view: View) {
            // With no callback set, the pick is dropped, but the dialog still closes.
            dialog.onRatePicked?.invoke(LiveStreamRateModel((view as TextView).text.toString()))
            dialog.dismiss()
        }
    }
}
