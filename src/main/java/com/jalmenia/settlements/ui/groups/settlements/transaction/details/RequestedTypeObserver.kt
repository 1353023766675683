/*
 * Writes each non-null transaction's type into the target, overwriting any earlier value; a null
 * transaction leaves the current type unchanged.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.details

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.jalmenia.settlements.model.GTransaction

class RequestedTypeObserver(private val data: MediatorLiveData<GTransaction.TransactionType?>) : Observer<GTransaction?> {
    override fun onChanged(value: GTransaction?) {
        if (value != null) {
            data.value = value.type
        }
    }
}
