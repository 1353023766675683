/*
 * Lets screens that share one instance of this view model pass a chosen list of payers to each
 * other through an EventLiveData, which callers see only as read-only LiveData.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction

import androidx.lifecycle.LiveData
import com.jalmenia.settlements.arch.EventLiveData
import com.jalmenia.settlements.model.WhoPaid
import com.jalmenia.settlements.ui.base.BaseViewModel

class WhoPaidSharedViewModel : BaseViewModel() {

    private val _indicatedWhoPaidListEvent = EventLiveData<List<WhoPaid>>()
    val indicatedWhoPaidListEvent: LiveData<List<WhoPaid>> = _indicatedWhoPaidListEvent

    fun indicateWhoPaidList(list: List<WhoPaid>) {
        // LiveData.setValue must be called on the main thread.
        _indicatedWhoPaidListEvent.value = list
    }
}
