/*
 * Maps the stored launch count flow to a flag saying whether to ask the user for a review.
 */
package com.jalmenia.settlements.interactor.app

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.repository.Preferences
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Counts 5, 10 and 15 give true; 0 gives false even though 0 % 5 == 0, which is why the positive
 * check comes first.
 */
class IsNeedToAskForReviewUseCase @Inject constructor(
    errorBundleFactory: ErrorBundleFactory,
    private val preferences: Preferences
) : ResultFlowUseCase<Unit, Boolean>(errorBundleFactory) {

    // Ask for a review on every fifth launch.
    override fun runActual(params: Unit): Flow<Boolean> = preferences.launchCount
        .map { it > 0 && it % 5 == 0 }
}
