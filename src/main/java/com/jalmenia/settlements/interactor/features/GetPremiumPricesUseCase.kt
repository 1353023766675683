/*
 * Fetches the premium prices from FeaturesRepository on each execution and turns a null result
 * into an IllegalStateException, so a successful call always returns a PremiumPrices value.
 */
package com.jalmenia.settlements.interactor.features

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.model.features.PremiumPrices
import com.jalmenia.settlements.repository.FeaturesRepository
import javax.inject.Inject

/**
 * Takes no input, and each run asks the repository again, so nothing is cached here.
 */
class GetPremiumPricesUseCase @Inject constructor(
    private val featuresRepository: FeaturesRepository,
    errorBundleFactory: ErrorBundleFactory
) : ResultUseCase<Unit, PremiumPrices>(errorBundleFactory) {

    /**
     * Prices the billing service cannot give make the call fail instead of returning nothing.
     */
    override suspend fun executeActual(params: Unit): PremiumPrices =
        featuresRepository.getPremiumPrices()
            ?: throw IllegalStateException("Premium prices are not available")
}
