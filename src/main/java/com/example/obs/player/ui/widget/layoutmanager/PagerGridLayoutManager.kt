/*
 * Provides a RecyclerView layout manager that places items in pages of `rows` × `columns` cells,
 * with pages side by side or stacked. `offset` is the scroll distance along the paging axis, and
 * it is clamped to the last page's start. Every layout or scroll runs `fill`, which re-attaches
 * only the cells that overlap the view and then reports the nearest page. `rows` and `columns`
 * must be above zero, because `perPage` and the cell sizes divide by them.
 */
package com.example.obs.player.ui.widget.layoutmanager

import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays items out in pages of [rows] x [columns] cells, pages side by side ([HORIZONTAL]) or one
 * under another ([VERTICAL]), and tells its [PageListener] the page count and the current page.
 */
class PagerGridLayoutManager(private val rows: Int, private val columns: Int, private val orientation: Int) :
    RecyclerView.LayoutManager(), RecyclerView.SmoothScroller.ScrollVectorProvider {

    interface PageListener {
        fun onPageSizeChanged(pageSize: Int)
        fun onPageSelect(pageIndex: Int)
    }

    private var pageListener: PageListener? = null

    /** When false, a released drag or fling settles on a whole page (PagerGridSnapHelper). */
    var allowContinuousScroll = true
        private set
    /**
     * This is the distance in pixels from the start of page 0 to the visible area, and it stays
     * between 0 and `lastPage()` × `pageExtent`.
     */
    internal var offset = 0
        private set
    /**
     * It starts at -1 so that the first `fill` always reports a page.
     */
    internal var currentPage = -1
        private set
    private var pageCount = 0
    internal val perPage get() = rows * columns
    internal val horizontal get() = orientation == HORIZONTAL
    private val pageWidth get() = width - paddingLeft - paddingRight
    private val pageHeight get() = height - paddingTop - paddingBottom
    internal val pageExtent get() = if (horizontal) pageWidth else pageHeight

    fun setPageListener(listener: PageListener) {
        pageListener = listener
    }

    fun setAllowContinuousScroll(allow: Boolean) {
        allowContinuousScroll = allow
    }

    /**
     * An empty list still gives page 0, which keeps the clamping ranges valid.
     */
    internal fun lastPage() = (pageCount - 1).coerceAtLeast(0)

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun canScrollHorizontally() = horizontal

    override fun canScrollVertically() = !horizontal

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // This is a ceiling division. For example, 13 items at 2 × 4 per page gives (13 + 7) / 8 =
        // 2 pages.
        val pages = (state.itemCount + perPage - 1) / perPage
        if (pages != pageCount) {
            pageCount = pages
            pageListener?.onPageSizeChanged(pages)
        }
        // This clamps again after the item count or size changes. `coerceAtLeast(0)` keeps the
        // range valid before the view is measured.
        offset = offset.coerceIn(0, lastPage() * pageExtent.coerceAtLeast(0))
        fill(recycler)
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State) =
        scrollBy(dx, recycler)

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State) =
        scrollBy(dy, recycler)

    override fun computeScrollVectorForPosition(targetPosition: Int): PointF {
        // For example, with 8 per page and an extent of 1000, target 20 is on page 2, which starts
        // at 2000. With the offset at 500 the sign is +1, meaning scroll forward.
        val d = Integer.signum(targetPosition / perPage * pageExtent - offset).toFloat()
        return if (horizontal) PointF(d, 0f) else PointF(0f, d)
    }

    private fun scrollBy(delta: Int, recycler: RecyclerView.Recycler): Int {
        // This returns only the distance actually scrolled, so the RecyclerView sees when the
        // first or last page edge is reached.
        val to = (offset + delta).coerceIn(0, lastPage() * pageExtent)
        val used = to - offset
        offset = to
        fill(recycler)
        return used
    }

    /** Attaches the cells that overlap the visible area, then reports the page nearest to it. */
    private fun fill(recycler: RecyclerView.Recycler) {
        // Every view is scrapped first. Views for cells that are still visible are taken back from
        // the scrap by `getViewForPosition`.
        detachAndScrapAttachedViews(recycler)
        val w = pageWidth
        val h = pageHeight
        // Nothing is laid out before the view has a size, which also keeps the page division below
        // from dividing by zero.
        if (w <= 0 || h <= 0) return
        // Integer division leaves the leftover pixels unused at the right and bottom edges.
        val cw = w / columns
        val ch = h / rows
        for (i in 0 until itemCount) {
            val page = i / perPage
            var l = paddingLeft + i % columns * cw
            // For example, with 4 columns and 2 rows, item 13 is on page 1, in column 1 and row
            // (13 % 8) / 4 = 1.
            var t = paddingTop + i % perPage / columns * ch
            if (horizontal) l += page * w - offset else t += page * h - offset
            // Cells entirely outside the view are skipped.
            if (l + cw <= 0 || l >= width || t + ch <= 0 || t >= height) continue
            val view = recycler.getViewForPosition(i)
            addView(view)
            view.measure(View.MeasureSpec.makeMeasureSpec(cw, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(ch, View.MeasureSpec.EXACTLY))
            layoutDecorated(view, l, t, l + cw, t + ch)
        }
        // Any views still in the scrap were not re-added, so they are recycled.
        recycler.scrapList.toList().forEach { recycler.recycleView(it.itemView) }
        // This rounds to the nearest page. For example, with an extent of 1000, an offset of 1499
        // gives page 1 and an offset of 1500 gives page 2.
        val page = (offset + pageExtent / 2) / pageExtent
        if (page != currentPage) {
            currentPage = page
            pageListener?.onPageSelect(page)
        }
    }

    companion object {
        const val VERTICAL = 0
        const val HORIZONTAL = 1
    }
}
