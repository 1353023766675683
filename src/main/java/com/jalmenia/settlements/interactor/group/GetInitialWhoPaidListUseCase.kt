/*
 * Builds the starting payer list for a group, with one WhoPaid per active user at amount 0.0 in
 * the group's currency. Users come from the first value of the repository flow.
 */
package com.jalmenia.settlements.interactor.group

import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.model.WhoPaid
import com.jalmenia.settlements.repository.GVUserRepository
import com.jalmenia.settlements.repository.GroupRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class GetInitialWhoPaidListUseCase @Inject constructor(
    private val userRepository: GVUserRepository,
    private val groupRepository: GroupRepository
) : ResultUseCase<GetInitialWhoPaidListUseCase.Params, List<WhoPaid>>() {

    data class Params(
        val groupId: Long
    )

    override suspend fun executeActual(params: Params): List<WhoPaid> {
        val users = userRepository.getActiveUsersFromGroup(params.groupId).first()
        /**
         * The group is read again for each user inside the map. An empty user list returns an
         * empty list without reading the group at all.
         */
        return users.map { user ->
            WhoPaid(
                user = user,
                amount = 0.0,
                currency = groupRepository.getGroup(params.groupId).first().currency
            )
        }
    }
}
