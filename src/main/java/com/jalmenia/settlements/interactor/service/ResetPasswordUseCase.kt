/*
 * Requests a password reset by passing the given string unchanged to the service repository's
 * resetPassword. ResultUseCase, built with the injected error bundle factory, wraps the call.
 */
package com.jalmenia.settlements.interactor.service

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.repository.ServiceRepository
import javax.inject.Inject

class ResetPasswordUseCase @Inject constructor(
    private val serviceRepository: ServiceRepository,
    errorBundleFactory: ErrorBundleFactory,
) : ResultUseCase<String, Unit>(errorBundleFactory) {

    override suspend fun executeActual(params: String) {
        serviceRepository.resetPassword(params)
    }

}
