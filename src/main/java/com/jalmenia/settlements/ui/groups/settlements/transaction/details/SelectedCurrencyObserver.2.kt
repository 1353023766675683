package com.jalmenia.settlements.ui.groups.settlements.transaction.details

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.jalmenia.settlements.model.Currency

class SelectedCurrencyObserver(private val selectedCurrency: MediatorLiveData<Currency?>): Observer<Currency> {
    // Only fills in a currency when none has been selected yet
    override fun onChanged(currency: Currency?) {
        // A null incoming currency keeps the selection empty, so a later non-null value still
        // fills it.
        if (selectedCurrency.value == null)
            selectedCurrency.value = currency
    }
}
