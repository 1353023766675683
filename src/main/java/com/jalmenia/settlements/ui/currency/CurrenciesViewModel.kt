/*
 * Loads the available currencies once, pairs them with a fixed initial selection and turns row
 * clicks into one-shot selection events for the fragment.
 */
package com.jalmenia.settlements.ui.currency

import androidx.lifecycle.LiveData
import com.jalmenia.settlements.arch.SingleLiveEvent
import com.jalmenia.settlements.arch.combine
import com.jalmenia.settlements.arch.liveDataOf
import com.jalmenia.settlements.interactor.currency.GetAvailableCurrenciesUseCase
import com.jalmenia.settlements.interactor.execute
import com.jalmenia.settlements.interactor.onSuccessNonNull
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.ListWithSelection
import com.jalmenia.settlements.ui.base.BaseViewModel

class CurrenciesViewModel(
        private val selectedCurrencyArg: Currency?,
        private val getAvailableCurrenciesUseCase: GetAvailableCurrenciesUseCase
) : BaseViewModel() {

    /**
     * Results are only emitted through the onSuccessNonNull branch; a failure goes to
     * onFailureDefault, so currencies may never get a value.
     */
    private val currencies: LiveData<List<Currency>?> = safeLiveData {
        getAvailableCurrenciesUseCase.execute()
                .onFailureDefault()
                .onSuccessNonNull { emit(it) }
    }

    /**
     * The selection is fixed at construction; clicks do not change it, they only raise the event
     * below.
     */
    private val selectedCurrency: LiveData<Currency?> = liveDataOf(selectedCurrencyArg)
    val currenciesWithSelection: LiveData<ListWithSelection<Currency>> = combine(
            currencies, selectedCurrency
    ) { list, selection ->
        if (list.isNullOrEmpty()) ListWithSelection.empty() else ListWithSelection(list, selection)
    }

    /**
     * Exposed only as read-only LiveData so that only onItemClicked can fire it.
     */
    private val _notifyCurrencySelectedEvent = SingleLiveEvent<Currency>()
    val notifyCurrencySelectedEvent: LiveData<Currency> get() = _notifyCurrencySelectedEvent

    fun onItemClicked(item: Currency) {
        _notifyCurrencySelectedEvent.value = item
    }
}
