/*
 * Pairs a group with its balance. The group flow and that group's transaction list, both keyed by
 * the same group id, are combined, so a change in either recomputes the total and emits a new
 * GroupWithBalance.
 */
package com.jalmenia.settlements.interactor.group

import com.jalmenia.settlements.interactor.FlowUseCase
import com.jalmenia.settlements.model.GroupWithBalance
import com.jalmenia.settlements.model.ext.total
import com.jalmenia.settlements.repository.GTransactionRepository
import com.jalmenia.settlements.repository.GroupRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetGroupWithBalanceUseCase @Inject constructor(
    private val groupRepository: GroupRepository,
    private val gTransactionRepository: GTransactionRepository
) : FlowUseCase<Long, GroupWithBalance>() {

    override fun run(params: Long): Flow<GroupWithBalance> {
        return groupRepository.getGroup(params).combine(
            gTransactionRepository.getTransactions(params)
        ) { group, transactions ->
            val total = transactions.total(gTransactionRepository)
            GroupWithBalance(group, total)
        }
    }
}
