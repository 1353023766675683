/*
 * Sets the amount from the parameters passed as arguments; unlike DescriptionObserver it doesn't
 * check the current value, so every non-null emission overwrites it.
 */
package com.jalmenia.settlements.ui.personal.transaction.details

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.jalmenia.settlements.model.PTransactionParams

internal class InitialAmountObserver(private val liveData: MediatorLiveData<Double>) : Observer<PTransactionParams> {
    override fun onChanged(paramsFromArgs: PTransactionParams?) {
        if (paramsFromArgs != null) {
            // Initially
            liveData.value = paramsFromArgs.amount
        }
    }
}
