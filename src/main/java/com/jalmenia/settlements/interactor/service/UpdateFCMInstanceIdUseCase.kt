package com.jalmenia.settlements.interactor.service

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.repository.ServiceRepository
import javax.inject.Inject

/**
 * Sends a new Firebase messaging token to the backend so pushes reach this device.
 */
class UpdateFCMInstanceIdUseCase @Inject constructor(
    private val serviceRepository: ServiceRepository,
    errorBundleFactory: ErrorBundleFactory
) : ResultUseCase<String, Unit>(errorBundleFactory) {

    override suspend fun executeActual(params: String) {
        serviceRepository.updateFCMInstanceId(params)
    }
}
