/*
 * Shows one dot per page and marks the current one.
 */
package com.example.obs.player.ui.widget.layoutmanager

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/** One dot per page; the selected page's dot is opaque. */
class PageIndicatorView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var selectIndex = 0
        private set

    fun initView(pageCount: Int, context: Context) {
        removeAllViews()
        // For example, at density 2 each dot is 12 px square with 6 px margins on each side.
        val size = (6 * resources.displayMetrics.density).toInt()
        // New dots start fully opaque, so call `updateIndex` after this to dim the pages that are
        // not selected.
        repeat(pageCount) {
            addView(View(context).apply { setBackgroundColor(Color.WHITE) },
                LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) })
        }
    }

    fun updateIndex(index: Int) {
        selectIndex = index
        // An index outside the range dims every dot.
        for (i in 0 until childCount) getChildAt(i).alpha = if (i == index) 1f else 0.4f
    }
}
