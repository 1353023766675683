/*
 * Looks up sync information for the given string by delegating directly to the service repository,
 * passing the parameter through as is and returning the SyncInfo result unchanged.
 */
package com.jalmenia.settlements.interactor.personal.sync

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.model.api.personal.SyncInfo
import com.jalmenia.settlements.repository.ServiceRepository

import javax.inject.Inject

class GetSyncInfoUseCase @Inject constructor(
    private val serviceRepository: ServiceRepository,
    private val errorBundleFactory: ErrorBundleFactory
) : ResultUseCase<String, SyncInfo>(errorBundleFactory) {

    override suspend fun executeActual(params: String): SyncInfo {
        return serviceRepository.getSyncInfo(params)
    }
}
