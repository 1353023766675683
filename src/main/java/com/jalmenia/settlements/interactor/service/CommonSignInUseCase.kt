/*
 * Signs a user in with email and password while merging local data into the server login, then
 * resets local state, stores the credentials, hands the login response to the shared sign-in
 * handling and schedules a full sync. The login runs inside globalRepository.proceedSync, and its
 * response is passed out through an AtomicReference for later steps. An optional listener hears
 * when authentication starts.
 */
package com.jalmenia.settlements.interactor.service

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.exceptions.LoginException
import com.jalmenia.settlements.file.InternalFileProvider
import com.jalmenia.settlements.model.SignInUpProgressStage
import com.jalmenia.settlements.model.api.LoginResponse
import com.jalmenia.settlements.model.api.LoginStatus
import com.jalmenia.settlements.model.api.auth.Credentials
import com.jalmenia.settlements.repository.CloudMessagingRepository
import com.jalmenia.settlements.repository.GlobalRepository
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.repository.ServiceRepository
import com.jalmenia.settlements.sync.SyncWorkerManager
import com.jalmenia.settlements.util.ClearManager
import com.jalmenia.settlements.util.FullUserDataHandler
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

open class CommonSignInUseCase @Inject constructor(
    private val preferences: Preferences,
    private val serviceRepository: ServiceRepository,
    cloudMessagingRepository: CloudMessagingRepository,
    fullUserDataHandler: FullUserDataHandler,
    private val globalRepository: GlobalRepository,
    private val syncWorkerManager: SyncWorkerManager,
    internalFileProvider: InternalFileProvider,
    private val clearManager: ClearManager,
    errorBundleFactory: ErrorBundleFactory
) : BaseSignInUseCase<CommonSignInUseCase.Params, Unit>(
    preferences,
    serviceRepository,
    cloudMessagingRepository,
    fullUserDataHandler,
    internalFileProvider,
    errorBundleFactory
) {

    override suspend fun executeActual(params: Params) {
        params.progressListener?.invoke(SignInUpProgressStage.AUTHENTICATION)

        // Carries the login response out of the lambda given to proceedSync, so that
        // handleSignInData can read it once proceedSync returns.
        val reference = AtomicReference<LoginResponse>()
        globalRepository.proceedSync(
            { dto ->
                val response = serviceRepository.loginWithMerge(params.email, params.password, dto)
                reference.set(response)
                // Any status other than OK throws a LoginException carrying that status, so
                // clearing, saving credentials and syncing never happen. On OK, the lambda returns
                // the full sync data to proceedSync, and the !! makes an OK response without that
                // data throw.
                if (response.loginStatus == LoginStatus.OK) {
                    response.fullSyncDataDTO!!
                } else {
                    throw LoginException(response.loginStatus)
                }
            },
            false,
            false
        )

        // Runs only after the login succeeded, and before the new credentials are saved.
        clearManager.clear(false, false)

        val credentials = Credentials(params.email, params.password)
        preferences.saveCredentials(credentials)

        handleSignInData(reference, params.progressListener)
        // A full sync is queued last, after the sign-in data has been handled.
        syncWorkerManager.enqueueFullSync()
    }

    /**
     * The listener defaults to null, so callers that show no progress can leave it out.
     */
    data class Params(
        val email: String,
        val password: String,
        val progressListener: ((SignInUpProgressStage) -> Unit)? = null
    )

}
