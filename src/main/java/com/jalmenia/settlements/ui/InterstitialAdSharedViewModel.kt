/*
 * Signals screens sharing this view model that an interstitial ad was shown.
 */
package com.jalmenia.settlements.ui

import androidx.lifecycle.LiveData
import com.jalmenia.settlements.arch.EventLiveData
import com.jalmenia.settlements.ui.base.BaseViewModel

class InterstitialAdSharedViewModel : BaseViewModel() {

    private val _adShowedEvent = EventLiveData<Unit>()
    /**
     * Typed as plain LiveData so observers cannot emit events themselves.
     */
    val adShowedEvent: LiveData<Unit> get() = _adShowedEvent

    fun onAdShowed() {
        _adShowedEvent.value = Unit
    }
}
