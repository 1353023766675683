/*
 * Stores the hint limit flag, which NeedToShowHintUseCase negates, so its flow emits false from
 * then on.
 */
package com.jalmenia.settlements.interactor.pref

import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.repository.Preferences
import javax.inject.Inject

class SetNotToShowHintUseCase @Inject constructor(
    private val preferences: Preferences
) : ResultUseCase<Unit, Unit>() {

    override suspend fun executeActual(params: Unit) {
        preferences.setTransactionsWithHintLimitReached()
    }
}
