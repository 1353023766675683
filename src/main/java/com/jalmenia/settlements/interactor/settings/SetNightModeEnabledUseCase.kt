package com.jalmenia.settlements.interactor.settings

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.interactor.requirePremiumOr
import com.jalmenia.settlements.repository.Preferences
import javax.inject.Inject

/**
 * Turns night mode on or off. Turning it on needs premium; turning it off is always allowed.
 */
class SetNightModeEnabledUseCase @Inject constructor(
    private val preferences: Preferences,
    errorBundleFactory: ErrorBundleFactory
) : ResultUseCase<Boolean, Unit>(errorBundleFactory) {

    override suspend fun executeActual(params: Boolean) {
        preferences.requirePremiumOr { !params }
        preferences.setNightModeEnabled(params)
    }
}
