/*
 * Forwards every amount it observes, null included, into the given MediatorLiveData, so that
 * source drives the value without any filtering.
 */
package com.jalmenia.settlements.ui.personal.transaction.details

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

internal class AmountObserver(private val liveData: MediatorLiveData<Double>) : Observer<Double> {
    override fun onChanged(newAmount: Double?) {
        liveData.value = newAmount
    }
}
