/*
 * Shows a list of Info entries as text rows, each showing the entry's title string resource, and
 * passes a tapped entry to onItemClick. Each holder gets its click listener once, when it is
 * created, and binding only swaps the text.
 */
package com.jalmenia.settlements.ui.info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalmenia.settlements.R
import com.jalmenia.settlements.model.info.Info

class InfoAdapter(
    private val items: List<Info>,
    private val onItemClick: (Info) -> Unit,
) : RecyclerView.Adapter<InfoAdapter.ItemViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_info, parent, false)

        val viewHolder = ItemViewHolder(view)

        // The position is read when the tap happens, so a recycled holder reports its current
        // item; an unbound holder gives -1, getOrNull(-1) returns null and the tap is dropped.
        viewHolder.itemView.setOnClickListener {
            items.getOrNull(viewHolder.adapterPosition)?.let {
                onItemClick(it)
            }
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = items.size

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val textView = itemView as TextView

        fun bind(item: Info) {
            textView.setText(item.titleStringId)
        }
    }
}
