/*
 * Turns a group id into a live list of that group's members, each paired with their balance and
 * the group's currency. Users sorted by position are combined with the group's currency, and each
 * new pair replaces the previous per-user balance streams, which come from the inherited
 * getBalance.
 */
package com.jalmenia.settlements.interactor.group

import com.jalmenia.settlements.model.GVUserWithBalanceAndCurrency
import com.jalmenia.settlements.repository.GTransactionRepository
import com.jalmenia.settlements.repository.GVUserRepository
import com.jalmenia.settlements.repository.GroupRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class GetPeopleWithGroupBalancesUseCase @Inject constructor(
    private val groupRepository: GroupRepository,
    private val userRepository: GVUserRepository,
    private val transactionRepository: GTransactionRepository,
) : GroupBalanceUseCase<Long, List<GVUserWithBalanceAndCurrency>>(transactionRepository) {

    /**
     * The group id feeds both the user and group queries, and any change to either rebuilds all
     * balance streams.
     */
    override fun run(params: Long): Flow<List<GVUserWithBalanceAndCurrency>> =
        userRepository.getUsersFromGroup(params)
            .map { list -> list.sortedBy { it.position } }
            .combine(groupRepository.getGroup(params).map { it.currency }, { users, currency ->
                users to currency
            })
            .flatMapLatest { (personList, currency) ->
                if (personList.isEmpty()) {
                    // An empty group still emits an empty list here, since combine over zero flows
                    // would not emit.
                    flow { emit(listOf<GVUserWithBalanceAndCurrency>()) }
                } else {
                    // Emits only after every member's balance flow has emitted once, keeping the
                    // position-sorted order.
                    combine(
                        personList
                            .map { person ->
                                getBalance(person.id).map { balance ->
                                    GVUserWithBalanceAndCurrency(person, balance, currency)
                                }
                            }
                    ) { it.toList() }
                }
            }
}
