/*
 * Pairs each item with a selection flag behind a RecyclerView adapter, and subclasses bind rows
 * from the item and its flag. submitItems brings in new lists, carrying over flags for matching
 * items and then either dispatching a DiffUtil result or resetting everything. Selection changes
 * through submitSelection or changeSelectionAt.
 */
package com.jalmenia.settlements.ui.base.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class SelectableItemAdapter<E, VH : RecyclerView.ViewHolder>(
    private val itemCallback: DiffUtil.ItemCallback<E>? = null
) : RecyclerView.Adapter<VH>() {
    private companion object {
        /**
         * Sent as the payload of selection-only updates; the payload bind compares only the first
         * payload with true.
         */
        const val PAYLOAD_SELECTION_CHANGED = true
    }

    private data class Node<E>(val item: E, var isSelected: Boolean)
    private val nodes = mutableListOf<Node<E>>()

    /**
     * With a callback, identity comes from its areItemsTheSame and items must be non-null; without
     * one, plain equality decides.
     */
    private fun areItemsTheSameSafely(item1: E, item2: E): Boolean = if (itemCallback != null) {
        itemCallback.areItemsTheSame(item1!!, item2!!)
    } else {
        item1 == item2
    }

    val selectedItems: List<E> get() = nodes.filter { it.isSelected }.map { it.item }
    val selectedCount: Int get() = nodes.count { it.isSelected }

    fun getItem(position: Int): E = nodes[position].item
    fun getItemOrNull(position: Int): E? = nodes.getOrNull(position)?.item

    /** [items] preselection state automatically gets restored if possible(if element in new and old list equals) */
    open fun submitItems(items: List<E>?) {
        // Flags carry over by identity. For example, old [A(id 1, selected), B(id 2)] and new
        // [A'(id 1), C(id 3)] give A' selected and C unselected. A null list empties the adapter.
        val newItems = items?.map { item ->
            val oldNode = nodes.firstOrNull { areItemsTheSameSafely(it.item, item) }
            Node(item, oldNode?.isSelected ?: false)
        } ?: emptyList()
        if (itemCallback != null) {
            // The callback holds the live nodes list itself, so the diff must be computed before
            // that list is cleared below.
            val callback = SelectableDiffCallback(nodes, newItems, itemCallback)
            val diff = DiffUtil.calculateDiff(callback)
            nodes.clear()
            nodes.addAll(newItems)
            diff.dispatchUpdatesTo(this)
        } else {
            nodes.clear()
            nodes.addAll(newItems)
            notifyDataSetChanged()
        }
    }

    /** sets new selection to [selectedItems], this elements badge visibility
     * can be bound from`onBindSelectableViewHolder(holder, position, item, isSelected, payload)`
     * as `isSelected` or <i>payload is true</i> **/
    protected open fun submitSelection(selectedItems: Set<E>?) {
        nodes.forEachIndexed { index, node ->
            val newSelected = selectedItems?.any { areItemsTheSameSafely(it, node.item) } ?: false
            // Only nodes whose flag actually changes are notified, with the selection payload so
            // rows can update just the badge. A null set deselects every node.
            if (node.isSelected != newSelected) {
                node.isSelected = newSelected
                notifyItemChanged(index, PAYLOAD_SELECTION_CHANGED)
            }
        }
    }

    /** toggles selection at position */
    protected open fun changeSelectionAt(position: Int) {
        val node = nodes[position]
        // The node is replaced by a copy, and the notification carries no payload, so the row gets
        // a full bind with selectionChanged false.
        nodes[position] = node.copy(isSelected = !node.isSelected)
        notifyItemChanged(position)
    }

    /** implement this method as you do typical [onBindViewHolder] on RV adapter */
    abstract fun onBindSelectableViewHolder(
        holder: VH,
        position: Int,
        item: E,
        isSelected: Boolean,
        selectionChanged: Boolean
    )

    final override fun getItemCount(): Int = nodes.size

    final override fun onBindViewHolder(holder: VH, position: Int) {
        val node = nodes[position]
        onBindSelectableViewHolder(holder, position, node.item, node.isSelected, false)
    }

    final override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        val node = nodes[position]
        onBindSelectableViewHolder(
            holder = holder,
            position = position,
            item = node.item,
            isSelected = node.isSelected,
            selectionChanged = payloads.firstOrNull() == true
        )
    }

    private class SelectableDiffCallback<E>(
        val oldList: List<Node<E>>,
        val newList: List<Node<E>>,
        val itemCallback: DiffUtil.ItemCallback<E>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return with(itemCallback) {
                areItemsTheSame(oldList[oldItemPosition].item!!, newList[newItemPosition].item!!)
            }
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return with(oldList[oldItemPosition]) {
                val otherNode = newList[newItemPosition]
                // Selection counts as content, so a differing flag or a changed item makes
                // DiffUtil report a change for that row.
                isSelected == otherNode.isSelected && itemCallback.areContentsTheSame(item!!, otherNode.item!!)
            }
        }
    }
}
