/*
 * Shows a selectable list of transactions, newest first, and passes taps and long presses to a
 * Listener. submitItems sorts the list before the base MultiSelectableItemAdapter diffs it with
 * GTransactionInfoItemCallback. The base then calls onBindSelectableViewHolder with each item's
 * selection state, and that call hands off to the holder's bind. Click handlers are attached once
 * per holder and look the item up when the click happens.
 */
package com.jalmenia.settlements.ui.common.transaction_info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalmenia.settlements.R
import com.jalmenia.settlements.model.GTransactionInfo
import com.jalmenia.settlements.ui.base.DATE_TIME_FORMAT
import com.jalmenia.settlements.ui.base.adapter.MultiSelectableItemAdapter
import com.jalmenia.settlements.ui.base.stringOf
import com.jalmenia.settlements.view.LabeledMultiImageView

class GTransactionInfoAdapter(private val listener: Listener) :
    MultiSelectableItemAdapter<GTransactionInfo, GTransactionInfoAdapter.GTransactionInfoViewHolder>(
        GTransactionInfoItemCallback
    ) {
    interface Listener {
        fun onItemClick(item: GTransactionInfo, position: Int)

        fun onItemLongClick(item: GTransactionInfo, position: Int)
    }

    override fun onBindSelectableViewHolder(
        holder: GTransactionInfoViewHolder,
        position: Int,
        item: GTransactionInfo,
        isSelected: Boolean,
        selectionChanged: Boolean
    ) {
        holder.bind(item, isSelected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GTransactionInfoViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_g_transaction_info, parent, false)
        val viewHolder = GTransactionInfoViewHolder(view)
        viewHolder.itemView.setOnClickListener {
            // The position is read at tap time, not at bind time, so it follows items that moved
            // since binding; if no item is found, the tap is dropped.
            getItemOrNull(viewHolder.adapterPosition)?.let { item ->
                listener.onItemClick(
                    item,
                    viewHolder.adapterPosition
                )
            }
        }
        // Ends in let { true }, so the long press counts as consumed whether or not an item was
        // found, which keeps a normal click from following it.
        viewHolder.itemView.setOnLongClickListener {
            getItemOrNull(viewHolder.adapterPosition)?.let { item ->
                listener.onItemLongClick(
                    item,
                    viewHolder.adapterPosition
                )
            }.let { true }
        }
        return viewHolder
    }

    override fun submitItems(items: List<GTransactionInfo>?) {
        // A null list passes through as null. Otherwise a new list ordered by transaction date
        // goes to the base, so positions given to the Listener refer to this sorted order.
        super.submitItems(items?.sortedByDescending { it.transaction.date })
    }

    object GTransactionInfoItemCallback : DiffUtil.ItemCallback<GTransactionInfo>() {
        override fun areItemsTheSame(
            oldItem: GTransactionInfo, newItem: GTransactionInfo
        ): Boolean {
            // Identity is the transaction id, so an entry whose fields change keeps its row and is
            // only rebound.
            return oldItem.transaction.id == newItem.transaction.id
        }

        override fun areContentsTheSame(
            oldItem: GTransactionInfo, newItem: GTransactionInfo
        ): Boolean {
            // Relies on GTransactionInfo's equals to decide whether a rebind is needed.
            return oldItem == newItem
        }
    }

    inner class GTransactionInfoViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        fun bind(item: GTransactionInfo, isSelected: Boolean) = with(itemView) {
            // Precedence is a non-blank description, then the expense type's name, then the type's
            // description. For example, a description of only spaces with an expense type set
            // shows the expense type.
            if(item.transaction.description.isNotBlank())
                findViewById<TextView>(R.id.tv_type).text = item.transaction.description
            else if(item.transaction.expenseType != null){
                findViewById<TextView>(R.id.tv_type).setText(item.transaction.expenseType.nameRes)
            }else{
                findViewById<TextView>(R.id.tv_type).setText(item.transaction.type.descriptionId)
            }
            // A missing creator still gives a line, with the user-deleted text in place of the
            // name.
            findViewById<TextView>(R.id.created_by_tv).text = context.getString(
                R.string.created_by_format,
                item.creator?.name
                    ?: itemView.context.getString(R.string.user_deleted)
            )
            // Holders are reused, so both the updated-by line and the updated date get their
            // visibility on every bind; otherwise the previous item's state would show.
            findViewById<TextView>(R.id.updated_by_tv).isVisible = item.updater != null
            if (item.updater != null) {
                findViewById<TextView>(R.id.updated_by_tv).text = itemView.context.getString(
                    R.string.updated_by_format,
                    item.updater.name
                )
                findViewById<TextView>(R.id.tv_updated_date).isVisible = true;
            } else {
                findViewById<TextView>(R.id.tv_updated_date).isVisible = false;

            }
            findViewById<TextView>(R.id.tv_created_date).text =
                DATE_TIME_FORMAT.format(item.transaction.created)

            findViewById<TextView>(R.id.tv_updated_date).text =
                DATE_TIME_FORMAT.format(item.transaction.updated)

            findViewById<TextView>(R.id.tv_amount).text =
                stringOf(item.amount, item.currency)
            // Both avatar rows load through Glide with the default user icon as placeholder.
            findViewById<LabeledMultiImageView>(R.id.senders_avatars).bind(
                avatars = item.senderAvatars,
                requestManager = Glide.with(itemView.context),
                placeholder = ContextCompat.getDrawable(itemView.context, R.drawable.ic_user_default)
            )
            findViewById<LabeledMultiImageView>(R.id.receivers_avatars).bind(
                avatars = item.receiverAvatars,
                requestManager = Glide.with(itemView.context),
                placeholder = ContextCompat.getDrawable(itemView.context, R.drawable.ic_user_default)
            )
            // The notification icon marks entries not yet viewed, and the check mark follows the
            // selection state from the base adapter.
            findViewById<ImageView>(R.id.notification_imv).isVisible = !item.isViewed
            findViewById<ImageView>(R.id.imv_checked).isVisible = isSelected
        }
    }
}
