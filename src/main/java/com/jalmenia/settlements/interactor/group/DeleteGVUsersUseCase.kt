package com.jalmenia.settlements.interactor.group

import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.model.GVUser
import com.jalmenia.settlements.repository.GVUserRepository
import com.jalmenia.settlements.repository.ServiceRepository
import com.jalmenia.settlements.repository.TransfersRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * Deletes group members that take part in no transfer of their group; members with transfers are
 * kept. Returns true when every given member was deleted.
 */
class DeleteGVUsersUseCase @Inject constructor(
    private val gvUserRepository: GVUserRepository,
    private val gTransfersRepository: TransfersRepository,
    private val serviceRepository: ServiceRepository
) : ResultUseCase<List<GVUser>, Boolean>() {

    override suspend fun executeActual(params: List<GVUser>): Boolean {
        val usersToDelete = params.filter { user ->
            gTransfersRepository.getTransfersForGroup(user.groupId).first()
                .none { transfer -> transfer.userId == user.id }
        }

        if (usersToDelete.isNotEmpty()) {
            gvUserRepository.deleteGVUsers(usersToDelete)
        }

        usersToDelete.forEach { user ->
            // A failed remote delete is kept as pending by the service repository.
            user.uuid?.let { uuid ->
                runCatching { serviceRepository.deleteGVirtualUser(uuid) }
            }
        }

        return usersToDelete.size == params.size
    }
}
