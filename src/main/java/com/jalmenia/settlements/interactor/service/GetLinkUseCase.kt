/*
 * Resolves a link string into a Link by matching it against dynamic-link parameters.
 */
package com.jalmenia.settlements.interactor.service

import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.model.Link
import com.jalmenia.settlements.repository.DynamicLinkRepository
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.repository.ServiceRepository
import javax.inject.Inject

class GetLinkUseCase @Inject constructor(
    private val repository: DynamicLinkRepository,
    private val preferences: Preferences,
    private val serviceRepository: ServiceRepository
) : ResultUseCase<String, Link>() {

    override suspend fun executeActual(params: String): Link {
        // The service is asked only when preferences return null. The fetched parameters are not
        // saved here, so every call without stored parameters queries the service again.
        val parameters = preferences.getDynamicLinkParams() ?: serviceRepository.getDynamicLinkParameters()
        return repository.match(params, parameters)
    }

}
