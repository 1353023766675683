/*
 * Turns the dialog's two clicks into navigation events. Each handler fires a SingleLiveEvent,
 * exposed only as read-only LiveData, which GiftPremiumDialogFragment observes and turns into
 * navigation.
 */
package com.jalmenia.settlements.ui.premium.gift

import androidx.lifecycle.LiveData
import com.jalmenia.settlements.arch.SingleLiveEvent
import com.jalmenia.settlements.arch.call
import com.jalmenia.settlements.ui.base.BaseViewModel
import javax.inject.Inject

class GiftPremiumViewModel @Inject constructor(

) : BaseViewModel() {

    private val _navigateToPremiumFeatures = SingleLiveEvent<Unit>()

    val navigateToPremiumFeatures: LiveData<Unit>
        get() = _navigateToPremiumFeatures

    private val _navigateToSignUpFragment = SingleLiveEvent<Unit>()

    val navigateToSignUpFragment: LiveData<Unit>
        get() = _navigateToSignUpFragment


    fun onWhatIsPremiumClicked() {
        _navigateToPremiumFeatures.call()
    }

    fun onFreePremiumClicked() {
        _navigateToSignUpFragment.call()
    }

}
