/*
 * Forwards every amount, null included, straight into the mediator so that it mirrors its source.
 */
package com.jalmenia.settlements.ui.expense.details

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

internal class AmountObserver(
    private val data: MediatorLiveData<Double?>,
) : Observer<Double?> {
    override fun onChanged(value: Double?) {
        data.value = value
    }
}
