/*
 * Keeps a selected-currency LiveData in step with a who-paid list: each list it observes sets the
 * selection to the currency of its first entry.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.details

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.WhoPaidList

class SelectedCurrencyWhoPaidObserver(
    private val selectedCurrency: MediatorLiveData<Currency?>
): Observer<WhoPaidList> {
    override fun onChanged(list: WhoPaidList) {
        selectedCurrency.value = list[0].currency
    }
}
