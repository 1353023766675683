package com.jalmenia.settlements.interactor.group

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.model.Group
import com.jalmenia.settlements.repository.GVUserRepository
import com.jalmenia.settlements.repository.GroupRepository
import com.jalmenia.settlements.repository.ServiceRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * Deletes groups together with their members, locally first and then on the server.
 */
class DeleteGroupsUseCase @Inject constructor(
    private val serviceRepository: ServiceRepository,
    private val groupRepository: GroupRepository,
    private val gvUserRepository: GVUserRepository,
    errorBundleFactory: ErrorBundleFactory
) : ResultUseCase<List<Group>, Unit>(errorBundleFactory) {

    override suspend fun executeActual(params: List<Group>) {
        params.forEach { group ->
            val users = gvUserRepository.getUsersFromGroup(group.id).first()
            if (users.isNotEmpty()) {
                gvUserRepository.deleteGVUsers(users)
            }
        }
        groupRepository.deleteGroups(params)

        params.forEach { group ->
            // A failed remote delete is kept as pending by the service repository, so it neither
            // stops the rest nor fails the use case.
            group.uuid?.let { uuid ->
                runCatching { serviceRepository.deleteGroup(uuid) }
            }
        }
    }
}
