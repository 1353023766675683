/*
 * Shows a group's arrangement transactions as cards, each with payer, receiver and the amount
 * rounded to two places followed by the currency, and paints the selected card in the primary
 * palette. The adapter inflates each holder and sends a click anywhere on a card to the callback
 * given in its constructor. The base class decides which item is selected and passes that flag
 * into onBindSelectableViewHolder. The holder then sets every text and color again on each bind,
 * since holders are reused across rows.
 */
package com.jalmenia.settlements.ui.groups.settlements.arrangement

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.jalmenia.settlements.R
import com.jalmenia.settlements.Styles
import com.jalmenia.settlements.model.ArrangementTransaction
import com.jalmenia.settlements.toStringRounded
import com.jalmenia.settlements.ui.base.adapter.SingleSelectableItemAdapter

class ArrangementAdapter(
    private val onOptionsMenuClick: (ArrangementTransaction) -> Unit
) : SingleSelectableItemAdapter<ArrangementTransaction, ArrangementAdapter.ArrangementTransactionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArrangementTransactionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_arrangement, parent, false)
        val holder = ArrangementTransactionViewHolder(view)
        holder.itemView.setOnClickListener {
            // The position is read when the click happens, not when the holder is built, because a
            // recycled holder shows other items over time; when no item is found at that position
            // the click does nothing.
            getItemOrNull(holder.adapterPosition)?.let { onOptionsMenuClick(it) }
        }
        return holder
    }

    override fun onBindSelectableViewHolder(
        holder: ArrangementTransactionViewHolder, position: Int, item: ArrangementTransaction,
        isSelected: Boolean, selectionChanged: Boolean
    ) {
        // Position and selectionChanged are not used: each bind redraws the whole card from the
        // item and its selected flag.
        holder.bind(item, isSelected)
    }

    class ArrangementTransactionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Theme colors are resolved once per holder and reused on every bind, instead of being
         * looked up for each item.
         */
        private val textColorNormal = Styles.getColorAttributeValue(itemView.context, android.R.attr.textColorPrimary)
        private val colorOnPrimary = Styles.getColorAttributeValue(itemView.context, R.attr.colorOnPrimary)
        private val colorPrimary = Styles.getColorAttributeValue(itemView.context, R.attr.colorPrimary)
        private val colorSurface = Styles.getColorAttributeValue(itemView.context, R.attr.colorSurface)
        private val iconImageTint = Styles.getColorAttributeValue(itemView.context, R.attr.iconImageTint)

        fun bind(item: ArrangementTransaction, isSelected: Boolean) {
            with(itemView) {
                findViewById<TextView>(R.id.tv_who_paid).text = item.fromUserName
                findViewById<TextView>(R.id.tv_for_whom).text = item.toUserName
                findViewById<TextView>(R.id.tv_transaction_amount_and_curr).text =
                    "${item.amount.toStringRounded(2)} ${item.currency}"

                // Both branches set the same five views, so a recycled card never keeps the colors
                // of its previous row. The selected card uses the primary color as background with
                // on-primary text and arrow.
                if (isSelected) {
                    findViewById<MaterialCardView>(R.id.card_view).setCardBackgroundColor(colorPrimary)
                    findViewById<TextView>(R.id.tv_who_paid).setTextColor(colorOnPrimary)
                    findViewById<TextView>(R.id.tv_for_whom).setTextColor(colorOnPrimary)
                    findViewById<TextView>(R.id.tv_transaction_amount_and_curr).setTextColor(colorOnPrimary)
                    with(findViewById<ImageView>(R.id.imv_arrow)) {
                        imageTintList = ColorStateList.valueOf(colorOnPrimary)
                    }
                } else {
                    findViewById<MaterialCardView>(R.id.card_view).setCardBackgroundColor(colorSurface)
                    findViewById<TextView>(R.id.tv_who_paid).setTextColor(textColorNormal)
                    findViewById<TextView>(R.id.tv_for_whom).setTextColor(textColorNormal)
                    // In the unselected state the amount alone takes the primary color, setting it
                    // apart from the two names.
                    findViewById<TextView>(R.id.tv_transaction_amount_and_curr).setTextColor(colorPrimary)
                    with(findViewById<ImageView>(R.id.imv_arrow)) {
                        imageTintList = ColorStateList.valueOf(iconImageTint)
                    }
                }
            }
        }
    }
}
