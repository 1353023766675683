/*
 * Maps the stored launch count flow to a flag for showing the info floating button.
 */
package com.jalmenia.settlements.interactor.app

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.repository.Preferences
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Counts up to and including 3 give true, so a count of 0 also shows the button; from 4 on it is
 * hidden.
 */
class IsNeedToShowInfoFabUseCase @Inject constructor(
    errorBundleFactory: ErrorBundleFactory,
    private val preferences: Preferences
) : ResultFlowUseCase<Unit, Boolean>(errorBundleFactory) {

    // Show the info button during the first three launches only.
    override fun runActual(params: Unit): Flow<Boolean> = preferences.launchCount
        .map { it <= 3 }
}
