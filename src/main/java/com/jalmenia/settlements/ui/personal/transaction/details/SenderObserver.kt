/*
 * Forwards each non-null sender into the target, overwriting earlier values; null emissions are
 * dropped so the last sender stays.
 */
package com.jalmenia.settlements.ui.personal.transaction.details

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.jalmenia.settlements.model.PVUser

internal class SenderObserver(private val liveData: MediatorLiveData<PVUser>) : Observer<PVUser> {
    override fun onChanged(sender: PVUser?) {
        if (sender != null) {
            liveData.value = sender
        }
    }
}
