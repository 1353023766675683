/*
 * Turns the transaction's date into a VerboseDate on every emission; when the transaction or its
 * date is null, now() is used, so the current date is shown instead.
 */
package com.jalmenia.settlements.ui.personal.transaction.details

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.jalmenia.settlements.model.PTransaction
import com.jalmenia.settlements.model.VerboseDate
import com.jalmenia.settlements.now

internal class VerboseDateObserver(private val liveData: MediatorLiveData<VerboseDate>) :
    Observer<PTransaction> {
    override fun onChanged(transaction: PTransaction?) {
        val date = transaction?.date ?: now()
        liveData.value = VerboseDate.fromDate(date)
    }
}
