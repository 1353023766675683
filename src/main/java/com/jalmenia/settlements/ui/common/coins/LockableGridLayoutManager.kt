/*
 * A GridLayoutManager whose scrolling can be switched off with lock() and back on with unlock(),
 * without touching the layout itself.
 */
package com.jalmenia.settlements.ui.common.coins

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

class LockableGridLayoutManager(
    context: Context,
    spanCount: Int,
    orientation: Int,
    reverseLayout: Boolean,
) : GridLayoutManager(context, spanCount, orientation, reverseLayout) {

    var isLocked = false
        private set

    fun lock() {
        isLocked = true
    }

    fun unlock() {
        isLocked = false
    }

    /**
     * While locked, both axes report no scrolling, whatever orientation the grid has.
     */
    override fun canScrollHorizontally() =
        !isLocked && super.canScrollHorizontally()

    override fun canScrollVertically() =
        !isLocked && super.canScrollVertically()
}
