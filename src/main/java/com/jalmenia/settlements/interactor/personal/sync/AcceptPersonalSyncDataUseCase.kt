/*
 * Applies personal sync data to local state. It first downloads the user's avatar attachment when
 * there is one. It then hands the sync payload, the optional category and the confirmation flag to
 * the user repository, along with a deferred action that subscribes to each group's messaging
 * topic.
 */
package com.jalmenia.settlements.interactor.personal.sync

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.file.InternalFileProvider
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.interactor.downloadAttachmentSafely
import com.jalmenia.settlements.model.PVCategory
import com.jalmenia.settlements.model.api.SyncUserDTO
import com.jalmenia.settlements.repository.CloudMessagingRepository
import com.jalmenia.settlements.repository.ServiceRepository
import com.jalmenia.settlements.repository.UserRepository

import javax.inject.Inject

class AcceptPersonalSyncDataUseCase @Inject constructor(
    private val internalFileProvider: InternalFileProvider,
    private val serviceRepository: ServiceRepository,
    private val userRepository: UserRepository,
    private val cloudMessagingRepository: CloudMessagingRepository,
    private val errorBundleFactory: ErrorBundleFactory
) : ResultUseCase<AcceptPersonalSyncDataUseCase.Params, Unit>(errorBundleFactory) {

    override suspend fun executeActual(params: Params) {
        // Only a lambda is built here, so nothing subscribes yet; a null group list is skipped
        // entirely, and groups without a topic id are passed over one by one.
        val action: suspend () -> Unit = {
            params.syncData.groups?.forEach { group ->
                group.gcmTopicId?.let { cloudMessagingRepository.subscribeToGroup(it) }
            }
        }

        // Skipped when either pvUser or its avatar is null, so the download runs only with an
        // avatar and always before the save.
        params.syncData.pvUser?.avatar?.let {
            downloadAttachmentSafely(internalFileProvider, serviceRepository, it)
        }
        // The action is passed rather than called, so when the topic subscriptions run is up to
        // the repository's save.
        userRepository.save(params.syncData, params.category, params.requestTransactionConfirmation, action)
    }

    data class Params(
        val syncData: SyncUserDTO,
        val category: PVCategory?,
        val requestTransactionConfirmation: Boolean
    )
}
