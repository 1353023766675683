/*
 * Builds a shareable link for a PVUser's sync code. It takes dynamic-link parameters from local
 * preferences when they are present, and otherwise fetches them from the service before asking the
 * link repository for the link.
 */
package com.jalmenia.settlements.interactor.personal.sync

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.model.PVUser
import com.jalmenia.settlements.repository.DynamicLinkRepository
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.repository.ServiceRepository
import javax.inject.Inject

public class SharePVUserUseCase @Inject constructor(
    private val dynamicLinkRepository: DynamicLinkRepository,
    private val serviceRepository: ServiceRepository,
    private val errorBundleFactory: ErrorBundleFactory,
    private val preferences: Preferences
) : ResultUseCase<PVUser, String>(errorBundleFactory) {

    override suspend fun executeActual(params: PVUser): String {
        // The service is called only when preferences return null, and the fetched parameters are
        // not saved here.
        val dynamicLinkParams = preferences.getDynamicLinkParams()
            ?: serviceRepository.getDynamicLinkParameters()
        // A user with a null syncCode makes this throw a NullPointerException.
        return dynamicLinkRepository.getPVUserLink(params.syncCode!!, dynamicLinkParams)
    }
}
