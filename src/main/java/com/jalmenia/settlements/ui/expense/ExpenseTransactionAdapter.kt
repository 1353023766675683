/*
 * Shows expense history rows, newest first, with multi-selection marked by a check icon.
 * submitItems sorts the list by date before the base adapter takes it. The base adapter diffs the
 * list with ItemCallback and calls onBindSelectableViewHolder with each row's selection flag.
 * Clicks and long clicks are mapped to items through adapterPosition and forwarded to the optional
 * Listener. With no listener nothing happens, but long clicks are still consumed.
 */
package com.jalmenia.settlements.ui.expense

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.jalmenia.settlements.R
import com.jalmenia.settlements.model.ExpenseHistoryItem
import com.jalmenia.settlements.ui.base.DATE_TIME_FORMAT
import com.jalmenia.settlements.ui.base.stringOf
import com.jalmenia.settlements.ui.base.adapter.MultiSelectableItemAdapter

import kotlinx.android.synthetic.main.item_expense_transaction.view.*

class ExpenseTransactionAdapter(
    val listener: Listener? = null
) : MultiSelectableItemAdapter<ExpenseHistoryItem, ExpenseTransactionAdapter.TransactionViewHolder>(ItemCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val viewHolder = TransactionViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_expense_transaction, parent, false)
        )

        viewHolder.itemView.setOnClickListener {
            // Getting index of the item by its position is not allowed here bc position of the item may change
            // in the adapter at the moment. So we have to use [ViewHolder#adapterPosition]
            val index = viewHolder.adapterPosition
            getItemOrNull(index)?.let {
                listener?.onItemClicked(it, viewHolder.adapterPosition)
            }
        }
        viewHolder.itemView.setOnLongClickListener {
            val index = viewHolder.adapterPosition
            getItemOrNull(index)?.let {
                listener?.onItemLongClick(it, viewHolder.adapterPosition)
            }
            // Returning true marks the long click as handled, so releasing the finger does not
            // also trigger the click listener.
            return@setOnLongClickListener true
        }
        return viewHolder
    }

    override fun onBindSelectableViewHolder(
        holder: TransactionViewHolder,
        position: Int,
        item: ExpenseHistoryItem,
        isSelected: Boolean,
        selectionChanged: Boolean
    ) {
        holder.bind(getItem(position), isSelected)
    }

    override fun submitItems(items: List<ExpenseHistoryItem>?) {
        // Sorting newest first means an item from day 5 appears above one from day 1. A null list
        // is passed on to the base adapter as null.
        super.submitItems(items?.sortedByDescending { it.date })
    }

    class TransactionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: ExpenseHistoryItem, isSelected: Boolean) {
            with(itemView) {
                // GONE rather than INVISIBLE, so an unselected row takes no space for the check
                // icon.
                imv_checked.visibility = if (isSelected) View.VISIBLE else View.GONE

                if (item.source != null) {
                    tv_source.visibility = View.VISIBLE
                    tv_source.text = item.source
                } else {
                    tv_source.visibility = View.GONE
                }

                tv_transaction_name.text = context.getString(item.expenseType.nameRes)

                // A description made only of whitespace counts as blank and hides the view, just
                // like a null one.
                if (item.description.isNullOrBlank()) {
                    tv_description.visibility = View.GONE
                } else {
                    tv_description.visibility = View.VISIBLE
                    tv_description.text = item.description
                }

                tv_transaction_date.text = DATE_TIME_FORMAT.format(item.date)
                val amountAndCurr = stringOf(item.amount, item.currency)
                // The minus sign is added here because every row is an expense, so whatever
                // stringOf returns, for example X, is shown as -X.
                tv_transaction_amount_and_curr.text = "-$amountAndCurr"

                with(imv_expense_icon) {
                    setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context, item.expenseType.iconRes
                        )
                    )
                }

            }
        }

    }

    object ItemCallback : DiffUtil.ItemCallback<ExpenseHistoryItem>() {

        override fun areItemsTheSame(oldItem: ExpenseHistoryItem, newItem: ExpenseHistoryItem): Boolean {
            // Identity needs both the id and the transaction type to match, so two entries with
            // the same id but different transaction types count as different rows.
            return oldItem.id == newItem.id && oldItem.transactionType == newItem.transactionType
        }

        override fun areContentsTheSame(oldItem: ExpenseHistoryItem, newItem: ExpenseHistoryItem): Boolean {
            // Relies on the equality of ExpenseHistoryItem, so any changed field triggers a rebind
            // of that row.
            return oldItem == newItem
        }

    }

    // Callbacks receive the item together with its current adapter position at the moment of the
    // click.
    interface Listener {
        fun onItemClicked(item: ExpenseHistoryItem, position: Int)
        fun onItemLongClick(item: ExpenseHistoryItem, position: Int)
    }

}
