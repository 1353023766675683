/*
 * Shows a list of Tab items with a selection flag, optionally followed by one extra add cell that
 * is not stored in the items list, so every position check subtracts it from itemCount. New data
 * enters through submitItems, which keeps the old selection and diffs against the previous list.
 * selectSingle changes which tab is selected. During a drag, swap reorders the tabs, and
 * dispatchStopSwapping reports the final order. Click listeners look up the tab from the holder's
 * adapterPosition at click time, so they follow moves and rebinds.
 */
package com.jalmenia.settlements.ui.common.coins

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.jalmenia.settlements.DELTA
import com.jalmenia.settlements.R
import com.jalmenia.settlements.dpToPx
import com.jalmenia.settlements.getScreenSize
import com.jalmenia.settlements.ui.base.formatAmount
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_tab.*
import java.util.Collections
import kotlin.math.abs

class TabAdapter(
    private val hasAddOption: Boolean,
    private val onTabClick: (Tab) -> Unit,
    private val onTabLongClick: (Tab, RecyclerView.ViewHolder) -> Unit,
    private val onAddClick: () -> Unit,
    private val onStopSwapping: (List<Tab>) -> Unit,
    private val fixedItemNumber: Int? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Index i here is the tab at adapter position i; the add cell has no entry, so only tab
     * positions may index this list.
     */
    private val items: MutableList<SelectableItem> = mutableListOf()

    /**
     * With 3 tabs and the add option, itemCount is 4 and only position 3 is the add cell.
     */
    private fun isAddPosition(position: Int) = hasAddOption && position == itemCount - 1

    private fun hasTabPosition(position: Int): Boolean {
        // Positions outside 0 until items.size fail this check, including negative ones such as
        // RecyclerView.NO_POSITION.
        val tabItemsCount = itemCount - if (hasAddOption) 1 else 0
        return position in 0 until tabItemsCount
    }

    /**
     * Returns null for the add cell or an unbound holder, so the click handlers simply do nothing
     * in those cases.
     */
    internal fun getTabItemOrNull(position: Int): Tab? =
        if (hasTabPosition(position)) items[position].data else null

    fun submitItems(items: List<Tab>) {
        // Snapshot taken before the list is cleared below, because DiffUtil must compare the
        // previous contents against the new ones.
        val oldItems = this.items.toList()
        // Selection carries over by Tab equality: a new tab starts selected only if an equal tab
        // was selected before.
        val selected = oldItems.filter { it.isSelected }.map { it.data }
        val newSelectables = items.map { item ->
            SelectableItem(item, isSelected = selected.contains(item))
        }
        // The diff is computed before the list is replaced and dispatched after, so the
        // notifications match the stored items.
        val result = DiffUtil.calculateDiff(ItemDiffCallback(oldItems, newSelectables))
        this.items.clear()
        this.items.addAll(newSelectables)
        result.dispatchUpdatesTo(this)
    }

    /**
     * Leaves at most the tab at position selected and clears the rest, notifying only the rows
     * whose flag actually changed; a position outside items clears all selection.
     */
    fun selectSingle(position: Int) {
        for (i in items.indices) {
            val item = items[i]
            val isSelected = i == position
            if (item.isSelected != isSelected) {
                items[i] = item.copy(isSelected = isSelected)
                notifyItemChanged(i)
            }
        }
    }

    /**
     * Moves one tab by successive neighbour swaps, shifting the tabs in between; for example,
     * moving from 0 to 2 on [A,B,C] swaps (0,1) then (1,2), giving [B,C,A].
     */
    fun swap(fromPosition: Int, toPosition: Int): Boolean {
        if (isAddPosition(fromPosition) || isAddPosition(toPosition)) return false

        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(items, i, i + 1)
            }
        } else if (fromPosition >= toPosition + 1) {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(items, i, i - 1)
            }
        }
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    /**
     * Hands the current tab order to the owner; swap never calls this, so the caller invokes it
     * once a drag ends.
     */
    fun dispatchStopSwapping() {
        onStopSwapping(items.map { it.data })
    }

    override fun getItemViewType(position: Int): Int =
        if (hasAddOption && position == itemCount - 1) VIEW_TYPE_ADD else VIEW_TYPE_TAB

    override fun getItemCount(): Int =
        items.size + if (hasAddOption) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_TAB -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_tab, parent, false)

                val screen = getScreenSize(parent.context)
                val layoutParams = view.layoutParams as ViewGroup.LayoutParams

                // Without a fixed count, about 2.85 tabs fit across the screen
                if (fixedItemNumber == null)
                    // On a 1080 px wide screen this gives 1080 / 2.85 = 378.9, truncated to 378
                    // px.
                    layoutParams.width = (screen.width / 2.85).toInt()
                else
                    layoutParams.width = screen.width / fixedItemNumber
                view.layoutParams = layoutParams

                TabViewHolder(view).apply {
                    view.setOnClickListener {
                        getTabItemOrNull(adapterPosition)?.let { onTabClick(it) }
                    }
                    view.setOnLongClickListener {
                        // The holder itself is passed along with the tab; returning true marks the
                        // long click as consumed.
                        getTabItemOrNull(adapterPosition)?.let { onTabLongClick(it, this) }
                        true
                    }
                }
            }
            VIEW_TYPE_ADD -> AddViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_tab_add, parent, false)
                    .apply {
                        setOnClickListener { onAddClick() }
                    }
            )
            else -> throw IllegalStateException("Unknown view type: $viewType")
        }

    /**
     * Add holders match no branch and need no binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TabViewHolder -> {
                val selectableItem = items[position]
                holder.bind(selectableItem.data, selectableItem.isSelected, false)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        when (holder) {
            is TabViewHolder -> {
                val selectableItem = items[position]
                // Any non-empty payload list is passed to bind as selectionChanged.
                holder.bind(selectableItem.data, selectableItem.isSelected, payloads.isNotEmpty())
            }
        }
    }

    private class ItemDiffCallback(
        val oldList: List<SelectableItem>,
        val newList: List<SelectableItem>,
    ) : DiffUtil.Callback() {

        /**
         * Rows are matched by id; areContentsTheSame then decides whether a matched row is
         * rebound.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition].data.id == newList[newItemPosition].data.id

        /**
         * Compares only selection, value, text and currency.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldTab = oldList[oldItemPosition]
            val newTab = newList[newItemPosition]
            val oldData = oldTab.data
            val newData = newTab.data
            return oldTab.isSelected == newTab.isSelected &&
                oldData.value == newData.value &&
                oldData.text == newData.text &&
                oldData.currency == newData.currency
        }

        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size
    }

    class TabViewHolder(
        override val containerView: View,
    ) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        private val valueTextViewTopPadding: Int = dpToPx(2f, containerView.context).toInt()
        private val valueTextViewBottomPadding: Int = dpToPx(6f, containerView.context).toInt()

        fun bind(item: Tab, isSelected: Boolean, selectionChanged: Boolean) {
            itemView.tag = item

            tv_title.text = item.text

            // Positive values get a "+" prefix. Values strictly between -DELTA and 0 are shown as
            // their absolute value, so they lose the minus sign. Other negatives are formatted as
            // they are, exactly 0 shows "0", and a null value leaves the text null.
            val formattedValue = item.value?.let { value ->
                if (value > 0) "+" + formatAmount(value)
                else if (value > -DELTA && value < 0) formatAmount(abs(value))
                else if (value < 0 ) formatAmount(value)
                else "0"
            }

            // Appends the currency code after a space when a currency is present; if the value is
            // null, the text stays null whatever the currency.
            val valueText = formattedValue
                ?.let { fv -> item.currency?.let { c -> "$fv ${c.code}" } ?: fv }

            tv_value.text = valueText

            // Both branches add up to 8 dp of vertical padding (2+6 versus 8+0), so selecting a
            // tab shifts the value text up without changing the row height.
            if (isSelected) {
                tv_value.setPadding(
                    tv_value.paddingLeft,
                    valueTextViewTopPadding,
                    tv_value.paddingRight,
                    valueTextViewBottomPadding
                )
            } else {
                tv_value.setPadding(
                    tv_value.paddingLeft,
                    valueTextViewTopPadding + valueTextViewBottomPadding,
                    tv_value.paddingRight,
                    0
                )
            }

            // The view's selected state lets state-list drawables and colours of the item show the
            // selection.
            itemView.isSelected = isSelected
        }
    }

    class AddViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView)


    /**
     * As a data class, equality includes isSelected, and copy is how selectSingle replaces an
     * entry.
     */
    private data class SelectableItem(
        val data: Tab,
        val isSelected: Boolean,
    )

    companion object {
        const val VIEW_TYPE_TAB = 0
        const val VIEW_TYPE_ADD = 1
    }
}
