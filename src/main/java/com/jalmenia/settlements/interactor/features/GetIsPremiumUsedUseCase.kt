package com.jalmenia.settlements.interactor.features

import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.repository.Preferences
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Observes whether premium has ever been granted on this device.
 */
class GetIsPremiumUsedUseCase @Inject constructor(
    private val preferences: Preferences
) : ResultFlowUseCase<Unit, Boolean>() {

    // Nothing stored yet means premium was never used.
    override fun runActual(params: Unit): Flow<Boolean> =
        preferences.isPremiumUsed.map { it == true }
}
