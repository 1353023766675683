/*
 * Seeds the period only while the target is still null; a null transaction, or a null period,
 * leaves it null so a later emission can fill it.
 */
package com.jalmenia.settlements.ui.personal.transaction.details

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.jalmenia.settlements.model.PTransaction

internal class PeriodObserver(private val liveData: MediatorLiveData<Any>) : Observer<PTransaction> {
    override fun onChanged(transaction: PTransaction?) {
        if (liveData.value == null) {
            // Initially
            liveData.value = transaction?.period
        }
    }
}
