/*
 * Stores the Boolean it is given as the preference for whether to propose a gift this time.
 */
package com.jalmenia.settlements.interactor.app

import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.repository.Preferences
import javax.inject.Inject

class SetNeedToShowGiftThisTimeUseCase @Inject constructor(
    private val preferences: Preferences,
) : ResultUseCase<Boolean, Unit>() {
    override suspend fun executeActual(params: Boolean) {
        return preferences.setNeedToShowProposeGiftThisTime(params)
    }
}
