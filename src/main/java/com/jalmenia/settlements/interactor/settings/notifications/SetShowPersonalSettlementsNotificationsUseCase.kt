/*
 * Stores the user's on/off choice for personal settlement notifications in Preferences. The error
 * bundle factory from the constructor is passed up to ResultUseCase.
 */
package com.jalmenia.settlements.interactor.settings.notifications

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.repository.Preferences
import javax.inject.Inject

/**
 * Stores whether personal settlement notifications are shown.
 */
class SetShowPersonalSettlementsNotificationsUseCase @Inject constructor(
    private val preferences: Preferences,
    errorBundleFactory: ErrorBundleFactory
) : ResultUseCase<Boolean, Unit>(errorBundleFactory) {

    /**
     * Both true and false go straight to Preferences, with no premium check such as the one
     * SetNightModeEnabledUseCase makes.
     */
    override suspend fun executeActual(params: Boolean) {
        preferences.setShowPersonalSettlementsNotifications(params)
    }
}
