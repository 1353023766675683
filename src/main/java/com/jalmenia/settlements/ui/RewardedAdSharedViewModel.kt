/*
 * BaseViewModel that carries an ad-shown event. onAdShowed sets Unit on a private EventLiveData,
 * and observers read it through the read-only adShowedEvent.
 */
package com.jalmenia.settlements.ui

import androidx.lifecycle.LiveData
import com.jalmenia.settlements.arch.EventLiveData
import com.jalmenia.settlements.ui.base.BaseViewModel

class RewardedAdSharedViewModel() : BaseViewModel() {

    private val _adShowedEvent = EventLiveData<Unit>()
    val adShowedEvent: LiveData<Unit> = _adShowedEvent

    fun onAdShowed() {
        _adShowedEvent.setValue(Unit)
    }
}
