/*
 * Hands the SKU it is executed with straight to the features repository's launchBilling, adding no
 * checks or state of its own.
 */
package com.jalmenia.settlements.interactor.features

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.model.features.SKU
import com.jalmenia.settlements.repository.FeaturesRepository
import javax.inject.Inject

class LaunchBillingUseCase @Inject constructor(
    private val featuresRepository: FeaturesRepository,
    errorBundleFactory: ErrorBundleFactory
) : ResultUseCase<SKU, Unit>(
    errorBundleFactory
) {

    override suspend fun executeActual(params: SKU) {
        featuresRepository.launchBilling(params)
    }
}
