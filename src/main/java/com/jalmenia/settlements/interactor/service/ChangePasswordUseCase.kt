/*
 * Changes the signed-in user's password on the server, then keeps the locally stored credentials
 * in step with it. The stored credentials supply the email for the server call.
 */
package com.jalmenia.settlements.interactor.service

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.model.api.auth.Credentials
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.repository.ServiceRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class ChangePasswordUseCase @Inject constructor(
    private val preferences: Preferences,
    private val serviceRepository: ServiceRepository,
    private val errorBundleFactory: ErrorBundleFactory
) : ResultUseCase<ChangePasswordUseCase.Params, Unit>(errorBundleFactory) {

    override suspend fun executeActual(params: Params) {
        // Reads the current credentials once from the preferences flow; if there are none, it
        // throws before the server is contacted.
        val credentials = preferences.credentials.first()
            ?: throw IllegalStateException("Failed to change password: credentials not found")
        serviceRepository.changePassword(credentials.email, params.currentPassword, params.newPassword)

        // Runs only after changePassword returns without throwing, so a failed server call leaves
        // the old password stored. Credentials saved without a password are left unchanged.
        if (credentials.password != null) {
            preferences.saveCredentials(Credentials(credentials.email, params.newPassword))
        }
    }

    data class Params(
        val currentPassword: String,
        val newPassword: String
    )

}
