/*
 * Shares a flag, initially true, on whether the tutorial may show.
 */
package com.jalmenia.settlements.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalmenia.settlements.ui.base.BaseViewModel

class CanShowTutorialSharedViewModel : BaseViewModel() {

    private val _canShowTutorial = MutableLiveData(true)
    val canShowTutorial: LiveData<Boolean> = _canShowTutorial

    /**
     * Assigns the value directly, so it must be called on the main thread.
     */
    fun setCanShowTutorial(canShow: Boolean) {
        _canShowTutorial.value = canShow
    }
}
