/*
 * Signs a user in with a Google account by saving the account's email and ID token, then running a
 * sync whose callback logs in through userLoginWithMergeByJwt and returns the full sync data. If
 * anything in that sync throws, it clears the saved credentials, signs out of Google and rethrows.
 * On success it calls clearManager.clear, saves the credentials again, passes the captured login
 * response to handleSignInData and queues a full sync. The login response moves from the callback
 * to these later steps through an AtomicReference.
 */
package com.jalmenia.settlements.interactor.service

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.exceptions.LoginException
import com.jalmenia.settlements.file.InternalFileProvider
import com.jalmenia.settlements.model.SignInUpProgressStage
import com.jalmenia.settlements.model.api.LoginResponse
import com.jalmenia.settlements.model.api.LoginStatus
import com.jalmenia.settlements.model.api.auth.GoogleCredentials
import com.jalmenia.settlements.repository.CloudMessagingRepository
import com.jalmenia.settlements.repository.GlobalRepository
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.repository.ServiceRepository
import com.jalmenia.settlements.sync.SyncWorkerManager
import com.jalmenia.settlements.util.ClearManager
import com.jalmenia.settlements.util.FullUserDataHandler
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

open class GoogleSignInUseCase @Inject constructor(
    private val context: Context,
    private val preferences: Preferences,
    private val serviceRepository: ServiceRepository,
    cloudMessagingRepository: CloudMessagingRepository,
    fullUserDataHandler: FullUserDataHandler,
    private val globalRepository: GlobalRepository,
    private val syncWorkerManager: SyncWorkerManager,
    internalFileProvider: InternalFileProvider,
    private val clearManager: ClearManager,
    errorBundleFactory: ErrorBundleFactory,
) : BaseSignInUseCase<GoogleSignInUseCase.Params, Unit>(
    preferences,
    serviceRepository,
    cloudMessagingRepository,
    fullUserDataHandler,
    internalFileProvider,
    errorBundleFactory
) {

    override suspend fun executeActual(params: Params) {

        params.progressListener?.invoke(SignInUpProgressStage.AUTHENTICATION)

        // A missing ID token or email stops sign-in with a NullPointerException before any
        // credentials are saved or any request is made.
        val userGoogleToken = params.googleSignInAccount.idToken ?: throw NullPointerException("No google token id")

        val userGoogleEmail = params.googleSignInAccount.email ?: throw NullPointerException("No google email")

        // Saved before the sync starts, and reset to null by the catch block below if the sync
        // fails.
        preferences.saveGoogleCredentials(
            GoogleCredentials(userGoogleEmail, userGoogleToken)
        )

        // Carries the login response out of the onSync lambda so that handleSignInData can read it
        // after proceedSync returns.
        val resultHolder = AtomicReference<LoginResponse>()

        try {
            globalRepository.proceedSync(
                onSync = { dto ->
                    val loginResult = serviceRepository.userLoginWithMergeByJwt(dto)
                    resultHolder.set(loginResult)
                    when (loginResult.loginStatus) {
                        // Only OK hands the full sync data back to proceedSync. The !! throws if
                        // that data is null, and any other status throws LoginException with that
                        // status; the catch below handles both like any other failure.
                        LoginStatus.OK -> {
                            loginResult.fullSyncDataDTO!!
                        }
                        else -> throw LoginException(loginResult.loginStatus)
                    }
                },
                needToUpdateModels = false,
                needToSyncMyself = false
            )
        } catch (t: Throwable) {
            // Roll back the Google sign-in before passing the error on
            preferences.saveGoogleCredentials(null)
            // Default options are enough here, because the client is only built to call signOut.
            val signInGoogleOptionsBuilder = GoogleSignInOptions.Builder().build()
            GoogleSignIn
                .getClient(context, signInGoogleOptionsBuilder)
                .signOut()
            // Rethrows the original throwable, so callers see the login or sync error itself.
            throw t
        }

        // Reached only after the sync and login have succeeded.
        clearManager.clear(false, false)

        // Saved again after the clear call, so the credentials are in place for the steps that
        // follow.
        preferences.saveGoogleCredentials(
            GoogleCredentials(userGoogleEmail, userGoogleToken)
        )

        handleSignInData(resultHolder, params.progressListener)
        // The full sync is queued last, after the login data has been handled.
        syncWorkerManager.enqueueFullSync()
    }

    data class Params(
        val googleSignInAccount: GoogleSignInAccount,
        val progressListener: ((SignInUpProgressStage) -> Unit)? = null
    )

}
