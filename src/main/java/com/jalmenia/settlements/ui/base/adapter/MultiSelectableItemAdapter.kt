/*
 * Makes the base adapter's selection operations public, so callers can replace the whole selection
 * or toggle one position; submitSelection is also made final here.
 */
package com.jalmenia.settlements.ui.base.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class MultiSelectableItemAdapter<E, VH : RecyclerView.ViewHolder>(
    itemCallback: DiffUtil.ItemCallback<E>? = null
) : SelectableItemAdapter<E, VH>(itemCallback) {

    public final override fun submitSelection(selectedItems: Set<E>?) {
        super.submitSelection(selectedItems)
    }

    /** toggles selection at position */
    public override fun changeSelectionAt(position: Int) {
        super.changeSelectionAt(position)
    }


}
