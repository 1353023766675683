/*
 * Pushes the expense type of each non-null transaction into the target, overwriting any earlier
 * value rather than seeding only once.
 */
package com.jalmenia.settlements.ui.personal.transaction.details

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.jalmenia.settlements.model.PTransaction

internal class ExpenseTypeObserver(private val liveData: MediatorLiveData<Any>) : Observer<PTransaction> {
    override fun onChanged(transaction: PTransaction?) {
        // Null transactions are ignored, so the last known expense type stays.
        if (transaction != null) {
            liveData.value = transaction.expenseType
        }
    }
}
