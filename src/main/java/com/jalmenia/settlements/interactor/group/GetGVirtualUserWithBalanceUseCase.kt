/*
 * Streams one virtual group member together with their balance and the group's currency, and emits
 * again whenever any of the three changes. The member flow and the group's currency are first
 * paired with combine. Then flatMapLatest subscribes to getBalance for that member's id and
 * cancels the earlier balance subscription whenever a new pair arrives.
 */
package com.jalmenia.settlements.interactor.group

import com.jalmenia.settlements.model.GVUserWithBalanceAndCurrency
import com.jalmenia.settlements.model.Group
import com.jalmenia.settlements.repository.GTransactionRepository
import com.jalmenia.settlements.repository.GVUserRepository
import com.jalmenia.settlements.repository.GroupRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class GetGVirtualUserWithBalanceUseCase @Inject constructor(
    private val groupRepository: GroupRepository,
    private val gvUserRepository: GVUserRepository,
    private val transactionRepository: GTransactionRepository
) : GroupBalanceUseCase<Pair<Long, Long>, GVUserWithBalanceAndCurrency>(transactionRepository) {

    // params: first = group id, second = virtual user id
    override fun run(params: Pair<Long, Long>): Flow<GVUserWithBalanceAndCurrency> {
        // These calls only build flows. Nothing is read from the repositories until the returned
        // flow is collected.
        val user = gvUserRepository.getUser(params.second)
        val group = groupRepository.getGroup(params.first)
        // combine emits nothing until both the member and the group have produced an item. After
        // that, a currency change alone also yields a new pair and a fresh balance subscription.
        return user.combine(group.map { it.currency }) { u, c -> Pair(u, c) }
            .flatMapLatest { p ->
                // The balance is observed for the current user, so a balance change alone also
                // produces a new item.
                getBalance(p.first.id).map { b -> GVUserWithBalanceAndCurrency(p.first, b, p.second) }
            }
    }
}
