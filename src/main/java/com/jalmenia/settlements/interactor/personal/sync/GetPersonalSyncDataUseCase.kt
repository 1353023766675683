/*
 * Fetches a user's personal sync data from the service for a sync code and the
 * transaction-confirmation flag, returning the DTO unchanged; errors are left to ResultUseCase
 * with the supplied factory.
 */
package com.jalmenia.settlements.interactor.personal.sync

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.model.api.SyncUserDTO
import com.jalmenia.settlements.repository.ServiceRepository

import javax.inject.Inject

class GetPersonalSyncDataUseCase @Inject constructor(
    private val serviceRepository: ServiceRepository,
    private val errorBundleFactory: ErrorBundleFactory
) : ResultUseCase<GetPersonalSyncDataUseCase.Params, SyncUserDTO>(errorBundleFactory) {

    override suspend fun executeActual(params: Params): SyncUserDTO {
        return serviceRepository.syncPVUser(params.syncCode, params.isTransactionsConfirm)
    }

    /**
     * Both values are forwarded positionally to syncPVUser, code first and flag second.
     */
    data class Params(val syncCode: String, val isTransactionsConfirm: Boolean)
}
