/*
 * Builds the count picker. `GiftCountDialog` is a vertical column of count entries plus a custom
 * entry, and reports taps to `countOnClickListener`. `GiftCountPopWindow` wraps it in a focusable
 * popup with a white background, and lets the caller set the listener through the popup.
 */
package com.example.obs.player.ui.widget.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.example.obs.player.R

/** The gift counts offered, one entry each, then the custom entry; each entry's tag is its count, 0 for custom. */
class GiftCountDialog(context: Context) : LinearLayout(context) {
    var countOnClickListener: CountOnClickListener? = null

    init {
        orientation = VERTICAL
        // Appending 0 gives the entries 1, 10, 66, 99, 520, then 0 for the custom entry, which is
        // always last.
        for (n in COUNTS + 0) addView(TextView(context).apply {
            tag = n
            text = if (n > 0) "$n" else context.getString(R.string.gift_custom)
            setPadding(40, 20, 40, 20)
            // The listener is read at tap time, so it may be set after the entries are built.
            setOnClickListener { countOnClickListener?.clickEvent(it) }
        })
    }

    fun interface CountOnClickListener {
        fun clickEvent(view: View)
    }

    companion object {
        val COUNTS = listOf(1, 10, 66, 99, 520)
    }
}

/** A popup by the count button listing [GiftCountDialog]'s entries. */
class GiftCountPopWindow(context: Context) : PopupWindow(GiftCountDialog(context), WRAP_CONTENT, WRAP_CONTENT, true) {
    init {
        // The popup gets a solid background so its entries are not drawn over a transparent
        // window.
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
    }

    fun setCountOnClickListener(listener: GiftCountDialog.CountOnClickListener) {
        (contentView as GiftCountDialog).countOnClickListener = listener
    }
}
