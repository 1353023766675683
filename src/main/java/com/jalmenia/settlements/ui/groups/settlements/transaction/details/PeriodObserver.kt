/*
 * Copies the transaction's period into the target only while the target is still null, so a period
 * already set is never overwritten.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.details

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.jalmenia.settlements.model.GTransaction
import com.jalmenia.settlements.model.Period

class PeriodObserver(private val data: MediatorLiveData<Period?>) : Observer<GTransaction?> {
    override fun onChanged(value: GTransaction?) {
        if (data.value == null) {
            data.value = value?.period
        }
    }
}
