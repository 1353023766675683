/*
 * Passes a group id to the user repository and returns its flow of active members unchanged.
 */
package com.jalmenia.settlements.interactor.group

import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.model.GVUser
import com.jalmenia.settlements.repository.GVUserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Observes the active members of the group with the given id.
 */
class GetActiveUsersFromGroupUseCase @Inject constructor(
    private val gvUserRepository: GVUserRepository
) : ResultFlowUseCase<Long, List<GVUser>>() {

    /**
     * The Long parameter is the group id; no mapping or filtering is added, so each list the
     * repository emits goes out as is.
     */
    override fun runActual(params: Long): Flow<List<GVUser>> =
        gvUserRepository.getActiveUsersFromGroup(params)
}
