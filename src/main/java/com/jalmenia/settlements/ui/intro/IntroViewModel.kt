/*
 * Turns intro button presses into single-delivery navigation events for the host fragment.
 * Finishing first stores the seen-intro flag through the use case and only then emits navigation.
 */
package com.jalmenia.settlements.ui.intro

import androidx.lifecycle.LiveData
import com.jalmenia.settlements.arch.SingleLiveEvent
import com.jalmenia.settlements.arch.call
import com.jalmenia.settlements.interactor.intro.SetSeenIntroUseCase
import com.jalmenia.settlements.interactor.onSuccessNonNull
import com.jalmenia.settlements.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class IntroViewModel @Inject constructor(
    private val setSeenIntroUseCase: SetSeenIntroUseCase
) : BaseViewModel() {

    private val _navigateToMySettlementsEvent = SingleLiveEvent<Unit>()
    val navigateToMySettlementsEvent: LiveData<Unit> = _navigateToMySettlementsEvent

    private val _navigateToNextIntro = SingleLiveEvent<Unit>()
    val navigateToNextIntro: LiveData<Unit> = _navigateToNextIntro

    private val _navigateToPrevIntro = SingleLiveEvent<Unit>()
    val navigateToPrevIntro: LiveData<Unit> = _navigateToPrevIntro

    /**
     * The flag is written in a coroutine on safeViewModelScope. Navigation fires only in the
     * onSuccessNonNull branch, so when the write fails the user stays on the intro.
     */
    fun onIntroFinished() {
        safeViewModelScope.launch {
            val result = setSeenIntroUseCase.execute(true).onFailureDefault()

            result.onSuccessNonNull {
                _navigateToMySettlementsEvent.call()
            }
        }
    }

    fun onButtonNextClicked() {
        _navigateToNextIntro.call()
    }

    fun onButtonPrevClicked() {
        _navigateToPrevIntro.call()
    }
}
