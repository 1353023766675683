/*
 * Builds the exchange-rate LiveData for the transaction details screen. It starts at "1" and asks
 * the view model to recompute the rate whenever the original rate, the group currency or the
 * selected currency emits.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.details

import androidx.lifecycle.MediatorLiveData

internal class ExchangeRateFactory(
    val viewModel: GTransactionDetailsViewModel
) : () -> MediatorLiveData<String> {
    override fun invoke(): MediatorLiveData<String> {
        return MediatorLiveData<String>().apply {
            // Seeds a value so the field shows something before any source emits, because the
            // sources only call setExchangeRate.
            value = "1"

            // MediatorLiveData forwards source changes only while it is itself observed.
            addSource(
                viewModel.originalTransactionRate,
                OriginalTransactionRateObserver(this@ExchangeRateFactory)
            )
            addSource(viewModel.groupCurrency, GroupCurrencyObserver(this@ExchangeRateFactory))
            addSource(viewModel.selectedCurrency, SelectedCurrencyObserver(this@ExchangeRateFactory))
        }
    }
}
