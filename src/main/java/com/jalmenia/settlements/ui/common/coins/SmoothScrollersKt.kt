/*
 * Builds smooth scrollers on top of AcceleratedSmoothScroller. The tab variant picks a horizontal
 * snap side from where the target sits between the first and last visible positions, then shifts
 * the final resting place by tabOffset.
 */
package com.jalmenia.settlements.ui.common.coins

import android.content.Context

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Milliseconds per inch of travel, so larger values scroll more slowly.
 */
const val MILLISECONDS_PER_INCH_DEFAULT = 25f

const val MILLISECONDS_PER_INCH_FAST = 15f

const val MILLISECONDS_PER_INCH_SLOW = 75f

fun obtainAcceleratedSmoothScroller(
    context: Context,
    targetPosition: Int? = null,
    mlsPerInch: Float = MILLISECONDS_PER_INCH_SLOW,
    onStop: (() -> Unit)? = null,
): RecyclerView.SmoothScroller =
    AcceleratedSmoothScroller(context, targetPosition, mlsPerInch, onStop)

fun obtainTabOffsetSmoothScroller(
    context: Context,
    tabOffset: Int,
    targetPosition: Int,
    firstVisiblePosition: Int,
    lastVisiblePosition: Int,
): LinearSmoothScroller =
    object : AcceleratedSmoothScroller(
        context,
        targetPosition,
        MILLISECONDS_PER_INCH_SLOW,
        null
    ) {
        // Snap side chosen from the target's distance to the first and last visible positions
        private val snapPreference: Int? = when {
            // With first=2 and last=10, target=4 gives 2 < 6 and so SNAP_TO_END, target=8 gives
            // SNAP_TO_START, and target=6 is a tie that keeps the default.
            targetPosition - firstVisiblePosition < lastVisiblePosition - targetPosition -> LinearSmoothScroller.SNAP_TO_END
            targetPosition - firstVisiblePosition > lastVisiblePosition - targetPosition -> LinearSmoothScroller.SNAP_TO_START
            else -> null
        }

        override fun getHorizontalSnapPreference(): Int =
            snapPreference ?: super.getHorizontalSnapPreference()

        // The result is the pixel shift applied to the view, and tabOffset keeps the view that far
        // inside the box edge: boxStart 0, viewStart 100 and tabOffset 40 give -60, which leaves
        // the view at 40.
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int,
        ): Int =
            when (snapPreference) {
                LinearSmoothScroller.SNAP_TO_START ->
                    boxStart - viewStart + tabOffset
                // The view moves only when it sits nearer than tabOffset to an edge; otherwise the
                // shift is 0.
                LinearSmoothScroller.SNAP_TO_ANY ->
                    when {
                        boxStart - viewStart + tabOffset > 0 ->
                            boxStart - viewStart + tabOffset
                        boxEnd - viewEnd - tabOffset < 0 ->
                            boxEnd - viewEnd - tabOffset
                        else -> 0
                    }
                LinearSmoothScroller.SNAP_TO_END ->
                    boxEnd - viewEnd - tabOffset
                else ->
                    error("Unknown snap preference: $snapPreference")
            }
    }
