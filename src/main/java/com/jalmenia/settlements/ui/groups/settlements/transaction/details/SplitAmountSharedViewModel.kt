/*
 * Lets callers share a split-amount result: onSplitAmount sets the list on an EventLiveData, and
 * observers of splitUsersWithAmountsEvent receive it.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.details

import androidx.lifecycle.LiveData

import com.jalmenia.settlements.arch.EventLiveData
import com.jalmenia.settlements.model.GVUserWithAmount
import com.jalmenia.settlements.ui.base.BaseViewModel

class SplitAmountSharedViewModel : BaseViewModel() {
    /**
     * Exposed as read-only LiveData, so only onSplitAmount can set values.
     */
    val splitUsersWithAmountsEvent: LiveData<List<GVUserWithAmount>>
        get() = _splitUsersWithAmountEvent

    private val _splitUsersWithAmountEvent = EventLiveData<List<GVUserWithAmount>>()

    fun onSplitAmount(result: List<GVUserWithAmount>) {
        _splitUsersWithAmountEvent.setValue(result)
    }
}
