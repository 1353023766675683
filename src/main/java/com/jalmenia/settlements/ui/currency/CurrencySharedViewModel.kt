/*
 * Carries a chosen currency between screens: selectCurrency writes it into an EventLiveData, and
 * observers read it through selectedCurrencyEvent.
 */
package com.jalmenia.settlements.ui.currency

import androidx.lifecycle.LiveData

import com.jalmenia.settlements.arch.EventLiveData
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.ui.base.BaseViewModel

internal class CurrencySharedViewModel : BaseViewModel() {

    private val _selectedCurrencyEvent = EventLiveData<Currency>()
    /**
     * Exposed as plain LiveData, so observers can read values but cannot set them.
     */
    val selectedCurrencyEvent: LiveData<Currency>
        get() = _selectedCurrencyEvent

    fun selectCurrency(currency: Currency) {
        _selectedCurrencyEvent.value = currency
    }

}
