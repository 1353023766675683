/*
 * Forwards each non-null receiver into the target, overwriting earlier values; null emissions are
 * dropped so the last receiver stays.
 */
package com.jalmenia.settlements.ui.personal.transaction.details

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.jalmenia.settlements.model.PVUser

internal class ReceiverObserver(private val liveData: MediatorLiveData<PVUser>) : Observer<PVUser> {
    override fun onChanged(receiver: PVUser?) {
        if (receiver != null) {
            liveData.value = receiver
        }
    }
}
