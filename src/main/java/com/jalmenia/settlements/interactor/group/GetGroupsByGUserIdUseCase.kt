/*
 * Lists the groups linked to a GUser id as a flow, taken straight from the repository on a plain
 * FlowUseCase base.
 */
package com.jalmenia.settlements.interactor.group

import com.jalmenia.settlements.interactor.FlowUseCase
import com.jalmenia.settlements.model.Group
import com.jalmenia.settlements.repository.GroupRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class GetGroupsByGUserIdUseCase @Inject constructor(
    private val groupRepository: GroupRepository
) : FlowUseCase<Long, List<Group>>() {

    override fun run(params: Long): Flow<List<Group>> {
        // This class adds no catch or mapping, so emissions and failures from the repository flow
        // reach the collector unchanged.
        return groupRepository.getGroupsByGUserId(params)
    }
}
