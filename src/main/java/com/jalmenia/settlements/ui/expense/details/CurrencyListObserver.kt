/*
 * Picks the first currency of a list as the default selection, but only when no currency has been
 * set yet.
 */
package com.jalmenia.settlements.ui.expense.details

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.jalmenia.settlements.model.Currency

internal class CurrencyListObserver(
    private val data: MediatorLiveData<Currency?>,
) : Observer<List<Currency>?> {
    override fun onChanged(transFormData: List<Currency>?) {
        // An existing currency is kept, so later list updates don't replace it; an empty list
        // leaves the value null.
        if (data.value == null) {
            data.value = transFormData!!.firstOrNull()
        }
    }
}
