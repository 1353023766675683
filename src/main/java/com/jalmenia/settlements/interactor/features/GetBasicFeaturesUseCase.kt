package com.jalmenia.settlements.interactor.features

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.repository.FeaturesRepository
import javax.inject.Inject

/**
 * Returns the string-array resource ids of what a basic account has (first) and lacks (second).
 */
class GetBasicFeaturesUseCase @Inject constructor(
    private val featuresRepository: FeaturesRepository,
    errorBundleFactory: ErrorBundleFactory
) : ResultUseCase<Unit, Pair<Int, Int>>(errorBundleFactory) {

    override suspend fun executeActual(params: Unit): Pair<Int, Int> =
        featuresRepository.getBasicFeatures() to featuresRepository.getBasicNegativeFeatures()
}
