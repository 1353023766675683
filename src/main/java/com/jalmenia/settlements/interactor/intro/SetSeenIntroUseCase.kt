/*
 * Records whether the user has seen the intro, stored as its inverse, the need-to-show flag.
 */
package com.jalmenia.settlements.interactor.intro

import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.repository.Preferences
import javax.inject.Inject

class SetSeenIntroUseCase @Inject constructor(
    private val preferences: Preferences
) : ResultUseCase<Boolean, Unit>() {

    override suspend fun executeActual(params: Boolean) {
        // Passing true stores false, and passing false stores true.
        preferences.setNeedToShowIntro(!params)
    }

}
