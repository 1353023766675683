/*
 * Converts each non-null transaction's date with VerboseDate.fromDate and writes the result to the
 * target; a null transaction keeps the previous value.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.details

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.jalmenia.settlements.model.GTransaction
import com.jalmenia.settlements.model.VerboseDate

class VerboseDateObserver(private val data: MediatorLiveData<VerboseDate?>) : Observer<GTransaction?> {
    override fun onChanged(value: GTransaction?) {
        if (value != null) {
            data.value = VerboseDate.fromDate(value.date)
        }
    }
}
