package com.jalmenia.settlements.interactor.settings

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.repository.Preferences
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Synchronization on demand is a premium feature: available only while premium is active.
 */
class GetIsSynchronizationAvailableUseCase @Inject constructor(
    private val preferences: Preferences,
    errorBundleFactory: ErrorBundleFactory
) : ResultFlowUseCase<Unit, Boolean>(errorBundleFactory) {

    override fun runActual(params: Unit): Flow<Boolean> = preferences.isPremiumFlow
}
