/*
 * Publishes a one-shot show-ad event as read-only LiveData; onShowAdChoosed emits Unit to its
 * observers.
 */
package com.jalmenia.settlements.ui

import androidx.lifecycle.LiveData
import com.jalmenia.settlements.arch.EventLiveData

class PremiumSharedViewModel() {

    private val _showAdEvent = EventLiveData<Unit>()
    val showAdEvent: LiveData<Unit> = _showAdEvent

    fun onShowAdChoosed() {
        _showAdEvent.setValue(Unit)
    }
}
