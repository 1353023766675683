/*
 * Restores a collection of groups by clearing their archived flag and handing them, with all five
 * injected repositories, to the shared syncAndUpdateGroups routine.
 */
package com.jalmenia.settlements.interactor.group

import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.model.Group
import com.jalmenia.settlements.repository.GVUserRepository
import com.jalmenia.settlements.repository.GlobalRepository
import com.jalmenia.settlements.repository.GroupRepository
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.repository.ServiceRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RestoreGroupsUseCase @Inject constructor(
    private val preferences: Preferences,
    private val serviceRepository: ServiceRepository,
    private val groupRepository: GroupRepository,
    private val gvUserRepository: GVUserRepository,
    private val globalRepository: GlobalRepository
) : ResultUseCase<Collection<Group>, Unit>() {

    override suspend fun executeActual(params: Collection<Group>) {
        // Clear the flag on every group before syncing them back
        val groups = withContext(Dispatchers.Default) {
            // copy builds new Group values, so the caller's objects keep their flag; the mapping
            // runs on the Default dispatcher, and an empty collection yields an empty list.
            params.map { it.copy(isArchived = false) }
        }
        // Sync starts only after every group has been unarchived, so it sees the restored state
        // for all of them.
        syncAndUpdateGroups(
            preferences, serviceRepository,
            groupRepository, gvUserRepository, globalRepository,
            groups
        )
    }
}
