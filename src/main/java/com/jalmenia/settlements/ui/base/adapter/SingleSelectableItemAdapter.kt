/*
 * Adds single-item selection helpers to a selectable adapter. Each helper replaces the whole
 * selection by passing a one-element or empty set to submitSelection, which is final here so
 * subclasses cannot override it.
 */
package com.jalmenia.settlements.ui.base.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class SingleSelectableItemAdapter<E : Any, VH : RecyclerView.ViewHolder>(
    itemCallback: DiffUtil.ItemCallback<E>? = null
) : SelectableItemAdapter<E, VH>(itemCallback) {

    override final fun submitSelection(selectedItems: Set<E>?) = super.submitSelection(selectedItems)

    fun selectPosition(position: Int) {
        // Looks up the item at the adapter position and selects it. The position must be inside
        // the current list.
        selectItem(getItem(position))
    }

    fun selectItem(item: E) {
        submitSelection(setOf(item))
    }

    fun clearSelection() {
        submitSelection(emptySet())
    }
}
