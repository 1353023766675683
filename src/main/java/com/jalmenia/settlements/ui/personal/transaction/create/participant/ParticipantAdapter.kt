/*
 * Shows users as single-choice rows, each with a name and a checkmark shown only on the selected
 * row. A tap only reports the user through onItemClick and does not change the highlight. The
 * highlight changes when the owner calls the base adapter's selectItem, so selection state lives
 * in the base class and reaches rows through onBindSelectableViewHolder.
 */
package com.jalmenia.settlements.ui.personal.transaction.create.participant

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalmenia.settlements.R
import com.jalmenia.settlements.model.PVUser
import com.jalmenia.settlements.ui.base.adapter.SingleSelectableItemAdapter

class ParticipantAdapter(
    private val onItemClick: (PVUser) -> Unit
) : SingleSelectableItemAdapter<PVUser, ParticipantAdapter.ParticipantViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_participant, parent, false)
        return ParticipantViewHolder(view).apply {
            itemView.setOnClickListener {
                // adapterPosition is RecyclerView.NO_POSITION (-1) while the holder is detached or
                // waiting for layout, so this check drops such taps instead of passing a bad index
                // to getItem.
                if (adapterPosition in 0 until itemCount) {
                    onItemClick(getItem(adapterPosition))
                }
            }
        }
    }

    override fun onBindSelectableViewHolder(holder: ParticipantViewHolder, position: Int, item: PVUser, isSelected: Boolean, selectionChanged: Boolean) {
        holder.bind(item, isSelected)
    }

    class ParticipantViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: PVUser, isSelected: Boolean) {
            itemView.findViewById<TextView>(R.id.tv_username).text = item.name
            itemView.findViewById<TextView>(R.id.tv_username).isSelected = isSelected
            // INVISIBLE rather than GONE keeps the checkmark's space, so unselected rows keep the
            // same layout.
            itemView.findViewById<ImageView>(R.id.imv_checkmark).visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
        }
    }
}
