package com.jalmenia.settlements.ui.archive

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.jalmenia.settlements.ui.base.adapter.MultiSelectableItemAdapter

/**
 * The abstract implementation of the item adapter for the archived items.
 */
abstract class AbsArchivedItemAdapter<T, VH : AbsArchivedItemAdapter.AbsViewHolder<T>>(
    diffItemCallback: DiffUtil.ItemCallback<T>,
    val listener: Listener<T>? = null
) : MultiSelectableItemAdapter<T, VH>(diffItemCallback) {

    /**
     * Inflates a view from xml layout.
     *
     * @param parent the parent view group;
     * @param layoutId the layout id.
     */
    protected fun inflateView(parent: ViewGroup, layoutId: Int): View {
        return LayoutInflater.from(parent.context).inflate(layoutId, parent, false)!!
    }

    /**
     * Final so subclasses cannot skip the click wiring; they supply holders through
     * onCreateBaseViewHolder instead.
     */
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return onCreateBaseViewHolder(parent, viewType).apply {
            itemView.setOnClickListener {
                // adapterPosition is read at click time rather than bind time, so the item and
                // position still match the current list after items have shifted; taps with no
                // item behind them are ignored.
                val item = getItemOrNull(adapterPosition) ?: return@setOnClickListener
                listener?.onItemClick(item, adapterPosition)
            }
            itemView.setOnLongClickListener {
                // Returning true even when no item is found consumes the long press, so a regular
                // click never follows it.
                val item = getItemOrNull(adapterPosition) ?: return@setOnLongClickListener true
                listener?.onItemLongClick(item, adapterPosition)
                return@setOnLongClickListener true
            }
        }
    }

    /**
     * Creates base view holder.
     *
     * @param parent the parent view group;
     * @param viewType the view holder type.
     */
    abstract fun onCreateBaseViewHolder(parent: ViewGroup, viewType: Int): VH

    override fun onBindSelectableViewHolder(
        holder: VH,
        position: Int,
        item: T,
        isSelected: Boolean,
        selectionChanged: Boolean
    ) {
        // Selection state is pushed into the holder on every bind, so a holder reused for another
        // row never keeps a stale checked look.
        holder.bind(getItem(position), isSelected)
    }

    /**
     * The view holder.
     */
    abstract class AbsViewHolder<T> (itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T, isSelected: Boolean)
    }

    /**
     * Listener for events occurred with adapter items.
     */
    interface Listener<E> {
        /**
         * Click on the item.
         *
         * @param item the item;
         * @param position the item position.
         */
        fun onItemClick(item: E, position: Int)

        /**
         * Long click on the item.
         *
         * @param item the item;
         * @param position the item position.
         */
        fun onItemLongClick(item: E, position: Int)
    }
}
