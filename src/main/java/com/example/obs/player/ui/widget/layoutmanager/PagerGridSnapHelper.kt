/*
 * Gives RecyclerView's SnapHelper page steps for a PagerGridLayoutManager: findTargetSnapPosition
 * picks a page after a fling, findSnapView picks a view of the current page when a drag settles,
 * and calculateDistanceToFinalSnap gives the pixels to that page's start.
 */
package com.example.obs.player.ui.widget.layoutmanager

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/** Settles a PagerGridLayoutManager on whole pages: a fling moves one page, a drag ends on the nearest. */
class PagerGridSnapHelper : SnapHelper() {

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val m = layoutManager as PagerGridLayoutManager
        // Integer division finds the page: position 13 with perPage 6 is page 2, and with
        // pageExtent 400 and offset 700 the scroll is 100.
        val d = m.getPosition(targetView) / m.perPage * m.pageExtent - m.offset
        return if (m.horizontal) intArrayOf(d, 0) else intArrayOf(0, d)
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        val m = layoutManager as PagerGridLayoutManager
        if (m.allowContinuousScroll) return null
        return (0 until m.childCount).map { m.getChildAt(it)!! }
            .firstOrNull { m.getPosition(it) / m.perPage == m.currentPage }
    }

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        val m = layoutManager as PagerGridLayoutManager
        if (m.allowContinuousScroll || m.itemCount == 0 || m.pageExtent <= 0) return RecyclerView.NO_POSITION
        val forward = (if (m.horizontal) velocityX else velocityY) > 0
        // Zero velocity counts as backward, so the floored page is kept.
        val page = m.offset / m.pageExtent + if (forward) 1 else 0
        return page.coerceIn(0, m.lastPage()) * m.perPage
    }
}
