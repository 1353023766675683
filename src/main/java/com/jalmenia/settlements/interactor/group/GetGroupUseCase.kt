/*
 * Exposes a group by id as a flow, returning the repository flow as is. The ResultFlowUseCase base
 * is built with no error bundle factory.
 */
package com.jalmenia.settlements.interactor.group

import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.model.Group
import com.jalmenia.settlements.repository.GroupRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class GetGroupUseCase @Inject constructor(
    private val repository: GroupRepository
) : ResultFlowUseCase<Long, Group>() {

    override fun runActual(params: Long): Flow<Group> {
        return repository.getGroup(params)
    }

}
