/*
 * Seeds the selected currency with the first entry of the currency list, but only while no
 * currency is selected yet.
 */
package com.jalmenia.settlements.ui.personal.transaction.details

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.jalmenia.settlements.model.Currency

internal class CurrenciesObserver(private val liveData: MediatorLiveData<Currency>) : Observer<List<Currency>> {
    override fun onChanged(currencies: List<Currency>?) {
        // Later list updates leave a chosen currency alone; an empty list leaves the value null,
        // so the next list can still seed it.
        if (liveData.value == null) {
            // Initially
            liveData.value = currencies!!.firstOrNull()
        }
    }
}
