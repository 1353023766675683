package com.jalmenia.settlements.interactor.group

import com.jalmenia.settlements.model.GroupWithBalances
import com.jalmenia.settlements.repository.GTransactionRepository
import com.jalmenia.settlements.repository.GVUserRepository
import com.jalmenia.settlements.repository.GroupRepository
import com.jalmenia.settlements.repository.Preferences
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * The groups that are not archived, each with its totals and the current user's balance.
 */
class GetActiveGroupsWithBalancesUseCase @Inject constructor(
    preferences: Preferences,
    private val groupRepository: GroupRepository,
    userRepository: GVUserRepository,
    transactionRepository: GTransactionRepository
) : GroupsWithBalancesUseCase<Unit, List<GroupWithBalances>>(
    preferences = preferences,
    userRepository = userRepository,
    transactionRepository = transactionRepository
) {
    // -1 selects the current user of each group.
    override fun run(params: Unit): Flow<List<GroupWithBalances>> =
        groupRepository.getActiveGroups().associateWithBalances(-1L)
}
