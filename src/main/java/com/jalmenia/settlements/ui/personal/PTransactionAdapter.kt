/*
 * Shows a list of personal transactions, each with its sender and receiver, in a RecyclerView,
 * with multi-selection handled by the base adapter. Lists given to submitItems are sorted newest
 * first before they reach the base class. ItemCallback matches rows by transaction id.
 * onCreateViewHolder attaches the tap handlers once per holder, and each handler looks up the
 * current item when it fires. The holder's bind fills the text, the link icons and the status
 * icons on every rebind.
 */
package com.jalmenia.settlements.ui.personal

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.jalmenia.settlements.R
import com.jalmenia.settlements.model.ApprovalStatus
import com.jalmenia.settlements.model.PTransactionWithSenderAndReceiver
import com.jalmenia.settlements.ui.base.DATE_TIME_FORMAT
import com.jalmenia.settlements.ui.base.stringOf
import com.jalmenia.settlements.ui.base.adapter.MultiSelectableItemAdapter
import kotlinx.android.synthetic.main.item_p_transaction.view.*

class PTransactionAdapter(
    private val listener: Listener? = null
) : MultiSelectableItemAdapter<
        PTransactionWithSenderAndReceiver,
        PTransactionAdapter.TransactionViewHolder>(ItemCallback) {

    // Handlers are attached here rather than in bind, so each view gets them only once. Because a
    // holder is reused for other rows, each handler reads adapterPosition when tapped instead of
    // capturing an item.
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TransactionViewHolder {

        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_p_transaction, parent, false)
        val holder = TransactionViewHolder(view)

        holder.itemView.setOnClickListener {
            // If no item is found for the current position, such as while the row is being
            // removed, the tap is dropped before it reaches the listener.
            val item = getItemOrNull(holder.adapterPosition) ?: return@setOnClickListener
            listener?.onItemClicked(item, holder.adapterPosition)
        }
        holder.itemView.imv_approve.setOnClickListener {
            val item = getItemOrNull(holder.adapterPosition) ?: return@setOnClickListener
            listener?.onApproveClicked(item)
        }
        holder.itemView.imv_decline.setOnClickListener {
            val item = getItemOrNull(holder.adapterPosition) ?: return@setOnClickListener
            listener?.onDeclineClicked(item)
        }
        holder.itemView.setOnLongClickListener {
            getItemOrNull(holder.adapterPosition)?.let { item ->
                listener?.onItemLongClick(item, holder.adapterPosition)
            }
            // Returning true consumes the long press, so a normal click does not also fire when
            // the finger is lifted.
            true
        }

        return holder
    }

    override fun onBindSelectableViewHolder(
        holder: TransactionViewHolder,
        position: Int,
        item: PTransactionWithSenderAndReceiver,
        isSelected: Boolean,
        selectionChanged: Boolean
    ) {
        // Every call redraws the whole row; isSelected only drives the check mark.
        holder.bind(getItem(position), isSelected)
    }

    override fun submitItems(items: List<PTransactionWithSenderAndReceiver>?) {
        // For example, dates 10, 30, 20 arrive as 30, 20, 10. A null list stays null and is passed
        // on unsorted.
        super.submitItems(items?.sortedByDescending { it.pTransaction.date })
    }

    class TransactionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Loaded once per holder and shared by both name fields. The !! throws if the drawable
         * cannot be resolved.
         */
        private val linkIcon =
            itemView.context.getDrawable(R.drawable.ic_synced_cloud_borderless)!!

        fun bind(item: PTransactionWithSenderAndReceiver, isSelected: Boolean) {
            itemView.imv_checked.isVisible = isSelected

            // Label priority is a non-blank description, then the expense type's name, then the
            // generic transfer label. A description of "  " with no expense type shows transfer.
            if (!item.pTransaction.description.isNullOrBlank()) {

                itemView.tv_transaction_desc.text = item.pTransaction.description

            } else if (item.pTransaction.expenseType != null) {

                itemView.tv_transaction_desc.setText(item.pTransaction.expenseType.nameRes)

            } else {
                itemView.tv_transaction_desc.setText(R.string.transfer)
            }

            itemView.tv_transaction_date.text = DATE_TIME_FORMAT.format(item.pTransaction.date)
            itemView.tv_transaction_amount_and_curr.text =
                stringOf(item.pTransaction.amount, item.pTransaction.currency)

            itemView.tv_who_paid.text = item.sender.name
            // The link icon goes at the end of the name only for a bound sender. Passing null
            // clears it, so a recycled row does not keep an earlier icon.
            itemView.tv_who_paid.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                if (item.sender.isBound) linkIcon else null,
                null
            )

            itemView.tv_for_whom.text = item.receiver.name
            itemView.tv_for_whom.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                if (item.receiver.isBound) linkIcon else null,
                null
            )

            // Approve and decline appear only for waiting transactions that someone else created.
            // The user's own waiting ones show just the hourglass.
            val isWaitingForApproval = item.pTransaction.approvalStatus ==
                    ApprovalStatus.WAITING && !item.pTransaction.createdByMe
            itemView.imv_approve.isVisible = isWaitingForApproval
            itemView.imv_decline.isVisible = isWaitingForApproval
            // Marks transactions the user has not viewed yet.
            itemView.imv_viewed.isVisible = !item.pTransaction.isViewed

            // Each case sets both image and visibility, because a recycled view may still hold the
            // previous row's icon. Any status not listed hides the icon.
            when (item.pTransaction.approvalStatus) {
                ApprovalStatus.APPROVED -> {
                    itemView.imv_status.setImageDrawable(
                        ContextCompat.getDrawable(itemView.context, R.drawable.ic_check_mark)
                    )
                    itemView.imv_status.isVisible = true
                }
                ApprovalStatus.REJECTED -> {
                    itemView.imv_status.setImageDrawable(
                        ContextCompat.getDrawable(itemView.context, R.drawable.ic_cross_mark)
                    )
                    itemView.imv_status.isVisible = true
                }
                ApprovalStatus.WAITING -> {
                    itemView.imv_status.setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.ic_baseline_hourglass
                        )
                    )
                    itemView.imv_status.isVisible = true
                }
                else -> {
                    itemView.imv_status.isVisible = false
                }
            }
        }
    }

    object ItemCallback : DiffUtil.ItemCallback<PTransactionWithSenderAndReceiver>() {

        /**
         * Identity is the transaction id, so an edited transaction is treated as a changed row,
         * not a removal plus an insert.
         */
        override fun areItemsTheSame(
            oldItem: PTransactionWithSenderAndReceiver,
            newItem: PTransactionWithSenderAndReceiver,
        ): Boolean {
            return oldItem.pTransaction.id == newItem.pTransaction.id
        }

        override fun areContentsTheSame(
            oldItem: PTransactionWithSenderAndReceiver,
            newItem: PTransactionWithSenderAndReceiver,
        ): Boolean {
            // Relies on the item type's equals, so what counts as a content change depends on how
            // that type defines equality.
            return oldItem == newItem
        }

    }

    // Click and long-click also receive the adapter position read at the moment of the tap.
    interface Listener {
        fun onItemClicked(item: PTransactionWithSenderAndReceiver, position: Int)
        fun onItemLongClick(item: PTransactionWithSenderAndReceiver, position: Int)
        fun onApproveClicked(item: PTransactionWithSenderAndReceiver)
        fun onDeclineClicked(item: PTransactionWithSenderAndReceiver)
    }
}
