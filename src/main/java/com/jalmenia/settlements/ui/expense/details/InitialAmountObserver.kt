/*
 * Publishes the amount carried by each non-null set of transaction params, replacing any earlier
 * amount; null params leave the current value unchanged.
 */
package com.jalmenia.settlements.ui.expense.details

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.jalmenia.settlements.model.ExpenseTransactionParams

internal class InitialAmountObserver(
    private val data: MediatorLiveData<Double?>,
) : Observer<ExpenseTransactionParams?> {
    override fun onChanged(transFormData: ExpenseTransactionParams?) {
        transFormData?.let {
            data.value = it.amount
        }
    }
}
