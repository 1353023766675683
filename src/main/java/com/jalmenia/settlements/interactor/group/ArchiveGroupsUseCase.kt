/*
 * Marks a list of groups as archived, syncs them through a shared helper and then unsubscribes
 * from each group's messaging topic. The archived copies are built on the default dispatcher, and
 * the caller's group objects are left unchanged. Unsubscribing starts only after the sync call
 * returns, and it uses the original groups.
 */
package com.jalmenia.settlements.interactor.group

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.model.Group
import com.jalmenia.settlements.repository.CloudMessagingRepository
import com.jalmenia.settlements.repository.GVUserRepository
import com.jalmenia.settlements.repository.GlobalRepository
import com.jalmenia.settlements.repository.GroupRepository
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.repository.ServiceRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ArchiveGroupsUseCase @Inject constructor(
    private val preferences: Preferences,
    private val serviceRepository: ServiceRepository,
    private val groupRepository: GroupRepository,
    private val userRepository: GVUserRepository,
    private val globalRepository: GlobalRepository,
    private val cloudMessagingRepository: CloudMessagingRepository,
    private val errorBundleFactory: ErrorBundleFactory
) : ResultUseCase<List<Group>, Unit>(errorBundleFactory) {
    override suspend fun executeActual(params: List<Group>) {
        // `copy` gives each group a new object, so `params` keeps its old `isArchived` values.
        val archivedGroups = withContext(Dispatchers.Default) {
            params.map {
                it.copy(isArchived = true)
            }
        }
        syncAndUpdateGroups(
            preferences = preferences,
            serviceRepository = serviceRepository,
            groupRepository = groupRepository,
            userRepository = userRepository,
            globalRepository = globalRepository,
            groups = archivedGroups
        )

        // Groups whose `gcmTopicId` is null are skipped.
        withContext(Dispatchers.Default) {
            params.forEach {
                // Each group's unsubscribe failure is caught on its own. One failing topic does
                // not stop the rest, and it does not fail the use case after the sync has already
                // run.
                try {
                    it.gcmTopicId?.let { id ->
                        cloudMessagingRepository.unsubscribeFromGroup(id)
                    }
                } catch (ex: Throwable) {
                    // ignore
                }
            }
        }
    }
}
