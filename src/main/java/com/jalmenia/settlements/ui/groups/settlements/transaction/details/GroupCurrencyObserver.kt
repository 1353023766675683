/*
 * Tells the exchange-rate factory's view model to recompute the rate each time the group currency
 * emits.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.details

import androidx.lifecycle.Observer

import com.jalmenia.settlements.model.Currency

internal class GroupCurrencyObserver(
    private val factory: ExchangeRateFactory
) : Observer<Currency?> {
    /**
     * The emitted currency, even null, is not used, because setExchangeRate takes no arguments.
     */
    override fun onChanged(currency: Currency?) {
        factory.viewModel.setExchangeRate()
    }
}
