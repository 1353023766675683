/*
 * Runs the shared post-login steps for sign-in use cases. A subclass passes the login response and
 * an optional progress callback to handleSignInData. It registers the messaging instance id with
 * the service, imports the full user data, uploads the pictures the server lists as missing, and
 * records premium expiry. These steps run one after another within a single suspend call.
 */
package com.jalmenia.settlements.interactor.service

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.file.InternalFileProvider
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.interactor.uploadAttachmentSafely
import com.jalmenia.settlements.model.SignInUpProgressStage
import com.jalmenia.settlements.model.api.LoginResponse
import com.jalmenia.settlements.repository.CloudMessagingRepository
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.repository.ServiceRepository
import com.jalmenia.settlements.util.FullUserDataHandler
import kotlinx.coroutines.flow.first
import java.util.concurrent.atomic.AtomicReference

abstract class BaseSignInUseCase<in Params : Any, Type : Any>(
    private val preferences: Preferences,
    private val serviceRepository: ServiceRepository,
    private val cloudMessagingRepository: CloudMessagingRepository,
    private val fullUserDataHandler: FullUserDataHandler,
    private val internalFileProvider: InternalFileProvider,
    errorBundleFactory: ErrorBundleFactory
) : ResultUseCase<Params, Type>(errorBundleFactory) {

    protected suspend fun handleSignInData(
        loginResponseRef: AtomicReference<LoginResponse>,
        progressListener: ((SignInUpProgressStage) -> Unit)? = null
    ) {
        cloudMessagingRepository.getInstanceId().let {
            serviceRepository.updateFCMInstanceId(it)
        }

        // Each step reads the reference again, so a null response or a missing field skips only
        // that step. DOWNLOAD_DATA is reported only when userFull is present.
        loginResponseRef.get()?.userFull?.let {
            progressListener?.invoke(SignInUpProgressStage.DOWNLOAD_DATA)
            fullUserDataHandler.handleFullUserData(it, progressListener)
        }

        // This stage is reported even when the response lists no missing pictures.
        progressListener?.invoke(SignInUpProgressStage.UPLOAD_LOCAL_PHOTOS)
        loginResponseRef.get()?.fullSyncDataDTO?.missingPictures?.forEach {
            uploadAttachmentSafely(internalFileProvider, serviceRepository, it)
        }

        // The server's premium expiry time is stored only when no purchase is recorded locally,
        // and only the first value of that preference flow is read.
        loginResponseRef.get()
            ?.userFull
            ?.premiumActiveTill
            ?.time
            ?.let { premiumActiveTill ->
                if (!preferences.getIsPremiumPurchased().first()) {
                    preferences.setPremiumExpiredTime(premiumActiveTill, true)
                }
            }
    }
}
