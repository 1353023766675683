/*
 * Hands the app feature notification preference flow straight to callers with no mapping in
 * between.
 */
package com.jalmenia.settlements.interactor.settings.notifications

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.repository.Preferences
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Observes whether app feature notifications are shown.
 */
class GetShowAppFeatureNotificationsUseCase @Inject constructor(
    private val preferences: Preferences,
    errorBundleFactory: ErrorBundleFactory
) : ResultFlowUseCase<Unit, Boolean>(errorBundleFactory) {

    /**
     * No input is needed; consecutive equal values are not filtered, as no distinctUntilChanged is
     * applied.
     */
    override fun runActual(params: Unit): Flow<Boolean> = preferences.showAppFeatureNotifications
}
