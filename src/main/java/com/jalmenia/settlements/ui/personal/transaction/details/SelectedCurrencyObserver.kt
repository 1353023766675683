/*
 * Sets the selected currency from the argument parameters on every emission; unlike SenderObserver
 * and ReceiverObserver, a null params object or currency clears it to null.
 */
package com.jalmenia.settlements.ui.personal.transaction.details

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.PTransactionParams

internal class SelectedCurrencyObserver(private val liveData: MediatorLiveData<Currency>) :
    Observer<PTransactionParams> {
    override fun onChanged(paramsFromArgs: PTransactionParams?) {
        liveData.value = paramsFromArgs?.currency
    }
}
