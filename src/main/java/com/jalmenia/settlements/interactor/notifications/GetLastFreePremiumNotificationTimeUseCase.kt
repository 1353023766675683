/*
 * Exposes the stored time of the last free-premium notification as a Flow of Long, through a
 * ResultFlowUseCase with no input.
 */
package com.jalmenia.settlements.interactor.notifications

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.repository.Preferences
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetLastFreePremiumNotificationTimeUseCase @Inject constructor(
    private val preferences: Preferences,
    private val errorBundleFactory: ErrorBundleFactory
) : ResultFlowUseCase<Unit, Long>(errorBundleFactory) {

    override fun runActual(params: Unit): Flow<Long> {
        // Returns the Preferences flow itself with no mapping, so collectors get whatever values
        // Preferences emits.
        return preferences.lastFreePremiumNotificationTime
    }

}
