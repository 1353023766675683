/*
 * Lists currencies in a RecyclerView with a single selected entry and passes tapped currencies to
 * the constructor callback. The base adapter holds the items and the selection state, and it calls
 * onBindSelectableViewHolder with each row's selection flag. Each view holder then recolors the
 * name and code texts from that flag. Clicks are resolved through getItemOrNull, so a stale
 * position produces no callback.
 */
package com.jalmenia.settlements.ui.currency

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.jalmenia.settlements.R
import com.jalmenia.settlements.Styles
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.ui.base.adapter.SingleSelectableItemAdapter

import kotlinx.android.synthetic.main.item_currency.view.*

internal class CurrencyAdapter(private val onItemClick: (Currency) -> Unit) : SingleSelectableItemAdapter<Currency, CurrencyAdapter.CurrencyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CurrencyViewHolder {
        val viewHolder = CurrencyViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_currency, parent, false)
        )
        viewHolder.itemView.setOnClickListener {
            // Getting index of the item by its position is not allowed here bc position of the item may change
            // in the adapter at the moment. So we have to use [ViewHolder#adapterPosition]
            val index = viewHolder.adapterPosition
            // The callback fires only when getItemOrNull finds an item at that index, so a tap on
            // a row that is being removed or moved is ignored.
            getItemOrNull(index)?.let { onItemClick.invoke(it) }
        }
        return viewHolder
    }

    override fun onBindSelectableViewHolder(holder: CurrencyViewHolder, position: Int, item: Currency, isSelected: Boolean, selectionChanged: Boolean) {
        holder.bind(item, isSelected)
    }

    class CurrencyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * These colors are resolved once per view holder from its context, so theme attributes are
         * read when the row is created rather than on every bind.
         */
        private val textColorPrimary = Styles.getColorAttributeValue(itemView.context, android.R.attr.textColorPrimary)
        private val colorUnselected = ContextCompat.getColor(itemView.context, R.color.unselected_currency)
        private val textColorSelected = Styles.getColorAttributeValue(itemView.context, R.attr.markerTint)

        fun bind(item: Currency, isSelected: Boolean) {
            with(itemView) {
                // A selected row uses the markerTint color for both texts. An unselected row uses
                // the theme's primary text color for the name and the unselected_currency color
                // for the code.
                tv_currency_name.setTextColor(if (isSelected) textColorSelected else textColorPrimary)
                tv_currency_name.text = context.getString(item.nameId)

                tv_currency_code.setTextColor(if (isSelected) textColorSelected else colorUnselected)
                tv_currency_code.text = item.code
            }
        }

    }

}
