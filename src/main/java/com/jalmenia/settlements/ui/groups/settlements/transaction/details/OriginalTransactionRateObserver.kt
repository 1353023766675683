/*
 * Triggers the view model's exchange-rate recomputation whenever the original transaction rate
 * emits, including a null rate.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.details

import androidx.lifecycle.Observer

internal class OriginalTransactionRateObserver(
    private val factory: ExchangeRateFactory
) : Observer<Double?> {
    override fun onChanged(rate: Double?) {
        factory.viewModel.setExchangeRate()
    }
}
