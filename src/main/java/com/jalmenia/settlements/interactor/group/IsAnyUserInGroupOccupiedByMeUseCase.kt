/*
 * Emits, for a group id, whether any user in that group is flagged as the current user.
 */
package com.jalmenia.settlements.interactor.group

import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.repository.GVUserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class IsAnyUserInGroupOccupiedByMeUseCase @Inject constructor(
    private val gvUserRepository: GVUserRepository
) : ResultFlowUseCase<Long, Boolean>() {

    /**
     * The answer is re-evaluated for each list the repository emits, and an empty group yields
     * false.
     */
    override fun runActual(params: Long): Flow<Boolean> = gvUserRepository.getUsersFromGroup(params).map { users ->
        users.any { it.isMe }
    }
}
