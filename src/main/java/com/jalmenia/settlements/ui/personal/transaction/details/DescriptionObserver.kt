/*
 * Copies the transaction's description into the target once, while it is still null, so later
 * transaction updates don't overwrite text already there.
 */
package com.jalmenia.settlements.ui.personal.transaction.details

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.jalmenia.settlements.model.PTransaction

internal class DescriptionObserver(private val liveData: MediatorLiveData<String>) : Observer<PTransaction> {
    override fun onChanged(transaction: PTransaction?) {
        // A null transaction is skipped and leaves the value null for the next emission.
        if (liveData.value == null && transaction != null) {
            // Initially
            liveData.value = transaction.description
        }
    }
}
