/*
 * Builds a flow of a user's groups paired with balances. When the user has a real bound id, two
 * group flows (by own id and by bound id) are merged into one deduplicated list. Otherwise only
 * the user's own groups are used. Either way, associateWithBalances from the base class gets
 * params.id, never the bound id.
 */
package com.jalmenia.settlements.interactor.group

import com.jalmenia.settlements.model.Group
import com.jalmenia.settlements.model.GroupWithBalances
import com.jalmenia.settlements.model.PVUser
import com.jalmenia.settlements.repository.GTransactionRepository
import com.jalmenia.settlements.repository.GVUserRepository
import com.jalmenia.settlements.repository.GroupRepository
import com.jalmenia.settlements.repository.Preferences
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Only groupRepository is kept here; the other dependencies go to the base class, which computes
 * the balances.
 */
class GetGroupsWithBalancesByPUserIdUseCase @Inject constructor(
    preferences: Preferences,
    private val groupRepository: GroupRepository,
    userRepository: GVUserRepository,
    transactionRepository: GTransactionRepository
) : GroupsWithBalancesUseCase<PVUser, List<GroupWithBalances>>(
    preferences = preferences,
    userRepository = userRepository,
    transactionRepository = transactionRepository
) {
    override fun run(params: PVUser): Flow<List<GroupWithBalances>> {
        // A null realBoundPVUserId skips the let block and falls to the elvis branch, which
        // queries only the user's own groups.
        return params.realBoundPVUserId
            ?.let { realBoundPVUserId ->
                (
                    // Groups of the user and of its bound real user, without duplicates
                    groupRepository
                        .getGroupsByPUserId(params.id)
                        .combine(groupRepository.getGroupsByRealBoundPVUserId(realBoundPVUserId))
                        { result, realBoundResult ->
                            val combinedResult = mutableListOf<Group>()
                            // combine emits once both flows have emitted, then again on each later
                            // emission of either.
                            combinedResult.addAll(result)
                            combinedResult.addAll(realBoundResult)
                            // distinct keeps first occurrences by Group equality, so own groups
                            // [A, B] and bound groups [B, C] give [A, B, C].
                            combinedResult.distinct()
                        }
                ).associateWithBalances(
                    userId = params.id
                )
            }
            ?: groupRepository.getGroupsByPUserId(params.id).associateWithBalances(
                userId = params.id
            )


    }
}
