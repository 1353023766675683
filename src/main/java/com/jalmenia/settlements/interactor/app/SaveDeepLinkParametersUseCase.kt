/*
 * Copies dynamic link parameters from the service repository into Preferences, with no input and
 * no result.
 */
package com.jalmenia.settlements.interactor.app

import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.repository.ServiceRepository
import javax.inject.Inject

class SaveDeepLinkParametersUseCase @Inject constructor(
    private val serviceRepository: ServiceRepository,
    private val preferences: Preferences,
) : ResultUseCase<Unit, Unit>() {


    override suspend fun executeActual(params: Unit) {
        // The map is fetched first and then saved, so the save needs the fetch to complete.
        val map = serviceRepository.getDynamicLinkParameters()
        preferences.saveDynamicLinkParameters(map)
    }
}
