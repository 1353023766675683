/*
 * Smooth-scrolls a RecyclerView at a speed set by mlsPerInch, optionally preset to a target
 * position, and runs the optional onStop callback after the base class stops.
 */
package com.jalmenia.settlements.ui.common.coins

import android.content.Context
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearSmoothScroller

open class AcceleratedSmoothScroller(
    context: Context,
    targetPosition: Int?,
    private val mlsPerInch: Float,
    private val onStop: (() -> Unit)?
) : LinearSmoothScroller(context) {

    init {
        if (targetPosition != null) {
            setTargetPosition(targetPosition)
        }
    }

    /**
     * Converts the per-inch value into milliseconds per pixel. With mlsPerInch 50 and densityDpi
     * 400, each pixel takes 0.125 ms, so larger values scroll more slowly.
     */
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
        mlsPerInch / displayMetrics.densityDpi

    override fun onStop() {
        super.onStop()
        onStop?.invoke()
    }
}
