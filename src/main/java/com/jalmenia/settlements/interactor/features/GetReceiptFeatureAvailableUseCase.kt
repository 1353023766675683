package com.jalmenia.settlements.interactor.features

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.repository.Preferences
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Receipts on transactions are a premium feature: available exactly while premium is active.
 */
class GetReceiptFeatureAvailableUseCase @Inject constructor(
    private val preferences: Preferences,
    errorBundleFactory: ErrorBundleFactory
) : ResultFlowUseCase<Unit, Boolean>(errorBundleFactory) {

    override fun runActual(params: Unit): Flow<Boolean> = preferences.isPremiumFlow
}
