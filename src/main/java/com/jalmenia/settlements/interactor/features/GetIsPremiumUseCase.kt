package com.jalmenia.settlements.interactor.features

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.repository.Preferences
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Observes whether premium is active, i.e. whether the stored premium expiry time (set from
 * purchases and the server) is still ahead.
 */
class GetIsPremiumUseCase @Inject constructor(
    private val preferences: Preferences,
    errorBundleFactory: ErrorBundleFactory
) : ResultFlowUseCase<Unit, Boolean>(errorBundleFactory) {

    override fun runActual(params: Unit): Flow<Boolean> = preferences.isPremiumFlow
}
