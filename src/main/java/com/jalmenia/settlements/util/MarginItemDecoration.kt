package com.jalmenia.settlements.util

import android.graphics.Rect
import android.view.View
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import androidx.recyclerview.widget.RecyclerView.State

/**
 * Inserts margins for items. Each item will have left, top and right margins.
 * Bottom margin will be applied only for {@link GridLayoutManager} and for last
 * item on list
 */
class MarginItemDecoration(
    @Px
    private val horizontalMargin: Int,
    @Px
    private val verticalMargin: Int,
    private val forGrid: Boolean = false,
) : ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
        outRect.apply {
            left = horizontalMargin
            top = verticalMargin
            right = horizontalMargin

            // Non-last list items keep bottom untouched, so the next item's top margin leaves a
            // single verticalMargin gap between rows.
            if (forGrid || isLastItem(view, parent, state)) {
                bottom = verticalMargin
            }
        }
    }

    private fun isLastItem(view: View, parent: RecyclerView, state: State): Boolean {
        // Without a layout manager the comparison is null, so no item counts as last. With
        // itemCount 5, position 4 is last.
        return parent.layoutManager?.getPosition(view) == state.itemCount - 1
    }
}
