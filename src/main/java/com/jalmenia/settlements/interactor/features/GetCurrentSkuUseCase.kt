package com.jalmenia.settlements.interactor.features

import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.model.features.SKU
import com.jalmenia.settlements.repository.Preferences
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/**
 * Observes the subscription currently held, as stored from the last purchase.
 */
class GetCurrentSkuUseCase @Inject constructor(
    private val preferences: Preferences
) : ResultFlowUseCase<Unit, SKU>() {

    /**
     * Nothing is emitted while no subscription is stored or the stored id matches no SKU.
     */
    override fun runActual(params: Unit): Flow<SKU> =
        preferences.currentSku.mapNotNull { skuId ->
            SKU.values().firstOrNull { it.skuId == skuId }
        }
}
