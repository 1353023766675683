/*
 * Fetches a group from the service for the given parameter and returns it as stored locally. If a
 * group with the same synchronization code is already stored, that group is returned at once.
 * Otherwise the group is bundled, its attachments downloaded, saved, and its topic subscribed
 * before being read back.
 */
package com.jalmenia.settlements.interactor.group

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.file.InternalFileProvider
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.interactor.downloadAttachmentSafely
import com.jalmenia.settlements.model.Group
import com.jalmenia.settlements.model.api.group.getPathsFromGroup
import com.jalmenia.settlements.model.bundle.toBundle
import com.jalmenia.settlements.repository.CloudMessagingRepository
import com.jalmenia.settlements.repository.GroupRepository
import com.jalmenia.settlements.repository.PVUserRepository
import com.jalmenia.settlements.repository.ServiceRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class SyncGroupUseCase @Inject constructor(
    private val pvUserRepository: PVUserRepository,
    private val groupRepository: GroupRepository,
    private val serviceRepository: ServiceRepository,
    private val cloudMessagingRepository: CloudMessagingRepository,
    private val errorBundleFactory: ErrorBundleFactory,
    private val internalFileProvider: InternalFileProvider
) : ResultUseCase<String, Group>(errorBundleFactory) {

    override suspend fun executeActual(params: String): Group {
        val dto = serviceRepository.syncGroup(params)

        // A null synchronization code throws here, before anything is stored.
        val synchronizationCode = dto.synchronizationCode!!
        val existingGroup = groupRepository.getGroupBySyncCode(synchronizationCode).first()
        // A repeated sync ends here, so no second copy is saved and no subscription is repeated.
        if (existingGroup != null) {
            return groupRepository.getGroup(existingGroup.id).first()
        }

        val myself = pvUserRepository.getMyself().first()

        val bundle = dto.toBundle(myself?.uuid, internalFileProvider, myself?.id)

        try {
            // The try wraps the whole loop, so one failed download skips all later paths.
            dto.getPathsFromGroup().forEach { downloadAttachmentSafely(internalFileProvider, serviceRepository, it) }
        } catch (ignored: Exception) {
            // A failed attachment download doesn't stop the sync.
        }

        val id = groupRepository.saveGroupBundle(bundle)

        // A null topic id throws here, after the group is already saved.
        cloudMessagingRepository.subscribeToGroup(bundle.group.gcmTopicId!!)

        return groupRepository.getGroup(id).first()
    }
}
