/*
 * Registers a new account and sets up local state for it. executeActual creates the full user on
 * the server, clears local data, stores the server's user data and the credentials, uploads every
 * referenced photo, sets the premium expiry and queues a full sync. The progress listener, if
 * given, gets AUTHENTICATION, DOWNLOAD_DATA and UPLOAD_LOCAL_PHOTOS in that order.
 */
package com.jalmenia.settlements.interactor.service

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.file.InternalFileProvider
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.interactor.uploadAttachmentSafely
import com.jalmenia.settlements.model.SignInUpProgressStage
import com.jalmenia.settlements.model.api.auth.Credentials
import com.jalmenia.settlements.model.api.group.getPathsFromGroup
import com.jalmenia.settlements.model.api.personal.FullUserDTO
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.repository.ServiceRepository
import com.jalmenia.settlements.sync.SyncWorkerManager
import com.jalmenia.settlements.util.ClearManager
import com.jalmenia.settlements.util.FullUserDataHandler
import com.jalmenia.settlements.util.FullUserFactory
import kotlinx.coroutines.flow.first
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import javax.inject.Inject

class SignUpUseCase @Inject constructor(
    private val serviceRepository: ServiceRepository,
    private val preferences: Preferences,
    private val clearManager: ClearManager,
    private val syncWorkerManager: SyncWorkerManager,
    private val fullUserDataHandler: FullUserDataHandler,
    private val fullUserFactory: FullUserFactory,
    private val internalFileProvider: InternalFileProvider,
    errorBundleFactory: ErrorBundleFactory
) : ResultUseCase<SignUpUseCase.Params, Unit>(errorBundleFactory) {

    override suspend fun executeActual(params: Params) {
        params.progressListener?.invoke(SignInUpProgressStage.AUTHENTICATION)
        // The DTO is kept in memory after clear runs, so uploadAllPhotos can still read the photo
        // paths it holds.
        val currentUserDTO = fullUserFactory.create(params.email, params.password, params.name)
        val fullUserResult = serviceRepository.createFullUser(currentUserDTO)
        clearManager.clear(false, false)

        params.progressListener?.invoke(SignInUpProgressStage.DOWNLOAD_DATA)
        fullUserDataHandler.handleFullUserData(fullUserResult, params.progressListener)
        val credentials = Credentials(params.email, params.password)
        preferences.saveCredentials(credentials)

        params.progressListener?.invoke(SignInUpProgressStage.UPLOAD_LOCAL_PHOTOS)
        uploadAllPhotos(currentUserDTO)

        // Thirty calendar days from now, in the device's default time zone.
        val monthLater = GregorianCalendar().apply { add(Calendar.DATE, 30) }.timeInMillis
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        // A trial month is granted only if premium has not been used yet
        val currentPremiumMillis = if (preferences.isPremiumUsed.first()) {
            0L
        } else {
            (fullUserResult.premiumActiveTill?.time ?: 0L).coerceAtLeast(monthLater)
        }
        // A purchased premium keeps its stored expiry, but the server update below still runs.
        if (!preferences.getIsPremiumPurchased().first()) {
            preferences.setPremiumExpiredTime(currentPremiumMillis, true)
        }
        // The pattern has no zone, so the date is written in the default time zone; 0L formats as
        // the epoch.
        serviceRepository.updatePremiumDate(format.format(Date(currentPremiumMillis)))
        syncWorkerManager.enqueueFullSync()
    }

    private suspend fun uploadAllPhotos(fullUserDTO: FullUserDTO) {
        // Paths are gathered in order: own avatar, category user avatars and receipts, then group
        // paths. Duplicates are kept, so a repeated path is uploaded again.
        val allPhotoUri = mutableListOf<String>().apply {
            fullUserDTO.pvMe?.avatar?.let { add(it) }
            fullUserDTO.categories?.forEach { category ->
                category.users?.forEach { user ->
                    user.avatar?.let { add(it) }
                    user.transactions?.forEach { transaction ->
                        transaction.receipt?.let { add(it) }
                    }
                }
            }
            fullUserDTO.groups.forEach { group -> group.getPathsFromGroup().forEach { add(it) } }
        }

        allPhotoUri.forEach { path ->
            uploadAttachmentSafely(internalFileProvider, serviceRepository, path)
        }
    }

    /**
     * The listener defaults to null, and then progress is not reported.
     */
    data class Params(
        val email: String,
        val name: String,
        val password: String,
        val progressListener: ((SignInUpProgressStage) -> Unit)? = null
    )
}
