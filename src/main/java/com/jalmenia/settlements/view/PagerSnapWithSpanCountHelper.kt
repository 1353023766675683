/*
 * Snaps a RecyclerView so that a child's decorated start lines up with the list's start padding,
 * and turns a fling into a jump of whole pages. findSnapView picks the child nearest that start,
 * calculateDistanceToFinalSnap gives the pixel offset that brings it there, and
 * findTargetSnapPosition steps from that child's row by as many rows as fit in the visible space.
 * The two OrientationHelper fields cache one helper per axis, and a helper is rebuilt whenever a
 * different layout manager instance is passed in.
 */
package com.jalmenia.settlements.view

import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import kotlin.math.abs
import kotlin.math.max

/**
 * Pages a grid list: the list settles with a whole row (a column for a horizontal list) at its
 * start, and a fling moves it by one page, the rows that fit in the list. [spanCount] is the
 * number of items across the scroll direction.
 */
class PagerSnapWithSpanCountHelper(private val spanCount: Int) : SnapHelper() {

    private var verticalHelper: OrientationHelper? = null
    private var horizontalHelper: OrientationHelper? = null

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        // Index 0 holds the x offset and index 1 the y offset; an axis the layout manager can't
        // scroll stays 0.
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToStart(targetView, horizontalHelper(layoutManager))
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToStart(targetView, verticalHelper(layoutManager))
        }
        return out
    }

    // The child whose start is closest to the start of the list
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        val helper = orientationHelper(layoutManager) ?: return null
        var closestChild: View? = null
        var closestDistance = Int.MAX_VALUE
        for (i in 0 until layoutManager.childCount) {
            val child = layoutManager.getChildAt(i) ?: continue
            // The absolute value lets a child partly past the start (negative distance) compete
            // with one just after it; with the strict comparison below, a tie keeps the earlier
            // child.
            val distance = abs(distanceToStart(child, helper))
            if (distance < closestDistance) {
                closestDistance = distance
                closestChild = child
            }
        }
        return closestChild
    }

    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager,
        velocityX: Int,
        velocityY: Int
    ): Int {
        val helper = orientationHelper(layoutManager) ?: return RecyclerView.NO_POSITION
        val itemCount = layoutManager.itemCount
        if (itemCount == 0) return RecyclerView.NO_POSITION
        val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        val position = layoutManager.getPosition(snapView)
        if (position == RecyclerView.NO_POSITION) return RecyclerView.NO_POSITION

        // Only the axis the layout manager scrolls is read, and a zero velocity counts as
        // backward.
        val forward = if (layoutManager.canScrollHorizontally()) velocityX > 0 else velocityY > 0
        val span = max(1, spanCount)
        val rowSize = helper.getDecoratedMeasurement(snapView)
        // Example: totalSpace 900 and a snap view measuring 300 along the scroll axis give 3 rows
        // per page; with span 4 and position 9, firstOfRow is 8 and a forward fling targets 8 + 3
        // * 4 = 20.
        val rowsPerPage = if (rowSize > 0) max(1, helper.totalSpace / rowSize) else 1
        val firstOfRow = position - position % span
        val target = if (forward) firstOfRow + rowsPerPage * span else firstOfRow - rowsPerPage * span
        // itemCount is above 0 here, so the range is valid; a backward fling from row start 8 in
        // that example gives -4, which is clamped to 0.
        return target.coerceIn(0, itemCount - 1)
    }

    private fun distanceToStart(view: View, helper: OrientationHelper): Int =
        helper.getDecoratedStart(view) - helper.startAfterPadding

    private fun orientationHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper? = when {
        layoutManager.canScrollVertically() -> verticalHelper(layoutManager)
        layoutManager.canScrollHorizontally() -> horizontalHelper(layoutManager)
        else -> null
    }

    private fun verticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper =
        verticalHelper?.takeIf { it.layoutManager === layoutManager }
            ?: OrientationHelper.createVerticalHelper(layoutManager).also { verticalHelper = it }

    private fun horizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper =
        horizontalHelper?.takeIf { it.layoutManager === layoutManager }
            ?: OrientationHelper.createHorizontalHelper(layoutManager).also { horizontalHelper = it }
}
