/*
 * Copies the expense type of each non-null transaction the observer receives into a
 * MediatorLiveData; a null transaction leaves the previous value unchanged.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.details

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.jalmenia.settlements.model.GTransaction

internal class ExpenseTypeObserver(
    private val expenseTypeData: MediatorLiveData<Any?>
) : Observer<GTransaction?> {
    override fun onChanged(transaction: GTransaction?) {
        transaction?.let {
            expenseTypeData.value = it.expenseType
        }
    }
}
