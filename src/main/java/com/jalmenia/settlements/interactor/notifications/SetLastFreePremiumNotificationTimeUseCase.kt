/*
 * Stores a caller-supplied Long as the last free-premium notification time by passing it straight
 * to Preferences, with no checks or conversion.
 */
package com.jalmenia.settlements.interactor.notifications

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.repository.Preferences

import javax.inject.Inject

class SetLastFreePremiumNotificationTimeUseCase @Inject constructor(
    private val preferences: Preferences,
    private val errorBundleFactory: ErrorBundleFactory
) : ResultUseCase<Long, Unit>(errorBundleFactory) {

    override suspend fun executeActual(params: Long) {
        // Any Long, including zero or a negative value, is written unchanged.
        preferences.setLastFreePremiumNotificationTime(params)
    }
}
