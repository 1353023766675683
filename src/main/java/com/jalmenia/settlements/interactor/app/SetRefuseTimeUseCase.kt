/*
 * Stores the given Long in Preferences as the time the user refused to update.
 */
package com.jalmenia.settlements.interactor.app

import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.repository.Preferences
import javax.inject.Inject

class SetRefuseTimeUseCase @Inject constructor(
    private val preferences: Preferences,
) : ResultUseCase<Long, Unit>() {
    override suspend fun executeActual(params: Long) {
        return preferences.setRefuseToUpdateTime(params)
    }
}
