/*
 * Triggers the view model's exchange-rate recomputation whenever the selected currency emits; the
 * currency value itself is ignored.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.details

import androidx.lifecycle.Observer

import com.jalmenia.settlements.model.Currency

internal class SelectedCurrencyObserver(
    private val factory: ExchangeRateFactory
) : Observer<Currency?> {
    override fun onChanged(currency: Currency?) {
        factory.viewModel.setExchangeRate()
    }
}
