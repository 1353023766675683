/*
 * Shows an editable list of currency ratios and reports every edit through onRatioTyped.
 * submitList drops pairs of a currency with itself before ListAdapter diffs the list with
 * DiffItemCallback. Each view holder binds one row and is also that row's TextWatcher. After an
 * edit it looks up the row at its current position and passes both currencies and the typed text
 * to the callback.
 */
package com.jalmenia.settlements.ui.user.edit

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.jalmenia.settlements.R
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.CurrencyRatio
import com.jalmenia.settlements.ui.base.updateText

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_currency_ratio.view.*

class CurrencyRatioAdapter(
    private val onRatioTyped: (Currency, Currency, String) -> Unit
) : ListAdapter<CurrencyRatio, CurrencyRatioAdapter.CurrencyRatioViewHolder>(DiffItemCallback) {

    // Guards against positions that no longer exist. With 3 items, positions 0 to 2 return an
    // item, while -1 (the position of a holder not bound to a row) or 3 return null.
    private fun getItemOrNull(position: Int): CurrencyRatio? {
        val itemCount = itemCount
        return if (position in 0 until itemCount) getItem(position) else null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CurrencyRatioViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_currency_ratio, parent, false)
        return CurrencyRatioViewHolder(view)
    }

    override fun onBindViewHolder(holder: CurrencyRatioViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    // Ratios of a currency to itself are not shown
    override fun submitList(list: List<CurrencyRatio>?) {
        // A list of [USD→USD, USD→EUR] is submitted as [USD→EUR]. A null list stays null and is
        // passed on to clear the rows.
        super.submitList(list?.filter { it.curr1 != it.curr2 })
    }

    // The class is inner so that it can reach the adapter's getItemOrNull and onRatioTyped. Each
    // holder is a single watcher instance, which is why bind can remove and add it again without
    // creating duplicates.
    inner class CurrencyRatioViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer, TextWatcher {

        fun bind(item: CurrencyRatio) {
            containerView.run {
                tv_target_currency.text =
                    resources.getString(R.string.ratio_s_equals, item.curr1.code)

                // The watcher is detached so that setting the text is not reported as typing
                edt_ratio.removeTextChangedListener(this@CurrencyRatioViewHolder)
                edt_ratio.updateText(item.ratio.toString())
                // This puts the cursor after the last character, so for "1.5" it goes to index 3.
                edt_ratio.setSelection(edt_ratio.text.length)
                edt_ratio.addTextChangedListener(this@CurrencyRatioViewHolder)

                tv_converted_currency.text = item.curr2.code
            }
        }

        override fun afterTextChanged(s: Editable?) {
            // A null or empty field becomes null here and then "" below, so clearing the field
            // reports an empty string, not a number.
            val ratioStr = s?.takeIf { !it.isNullOrEmpty() }?.toString()
            // The row is looked up by the holder's current position, not taken from bind. If the
            // holder has no valid position, nothing is reported.
            val currencyRatio = getItemOrNull(adapterPosition) ?: return
            onRatioTyped(currencyRatio.curr1, currencyRatio.curr2, ratioStr.orEmpty())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    object DiffItemCallback : DiffUtil.ItemCallback<CurrencyRatio>() {

        /**
         * A row's identity is the ordered pair of currencies, so USD→EUR and EUR→USD count as
         * different rows.
         */
        override fun areItemsTheSame(oldItem: CurrencyRatio, newItem: CurrencyRatio) =
            oldItem.curr1 == newItem.curr1 && oldItem.curr2 == newItem.curr2

        /**
         * The ratio is compared too, so a new ratio for the same pair rebinds the row and rewrites
         * the text in the field.
         */
        override fun areContentsTheSame(oldItem: CurrencyRatio, newItem: CurrencyRatio) =
            oldItem.curr1 == newItem.curr1 && oldItem.curr2 == newItem.curr2 &&
                oldItem.ratio == newItem.ratio
    }
}
