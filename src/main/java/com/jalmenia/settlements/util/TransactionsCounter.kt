/*
 * Supplies counts of transactions as Flows: the personal and expense counts come straight from
 * their repositories, while the group count is built up group by group. For each group, the
 * current user is looked up and that user's created-transaction counts are summed, and the sum is
 * rebuilt whenever the group list emits.
 */
package com.jalmenia.settlements.util

import com.jalmenia.settlements.repository.ExpenseTransactionRepository
import com.jalmenia.settlements.repository.GTransactionRepository
import com.jalmenia.settlements.repository.GVUserRepository
import com.jalmenia.settlements.repository.GroupRepository
import com.jalmenia.settlements.repository.PTransactionRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

class TransactionsCounter @Inject constructor(
    private val pTransactionsRepository: PTransactionRepository,
    private val gTransactionsRepository: GTransactionRepository,
    private val expenseTransactionRepository: ExpenseTransactionRepository,
    private val gvUserRepository: GVUserRepository,
    private val groupRepository: GroupRepository,
) {
    fun getPersonalCountFlow(): Flow<Int> {
        return pTransactionsRepository.getTransactionsCreatedByMeCount()
    }

    fun getGroupCountFlow(): Flow<Int> {
        return groupRepository.getGroups()
            .flatMapLatest { groups ->
                val currentUsers = groups.mapNotNull { group ->
                    gvUserRepository.getMyself(group.id).first()
                }
                val counts = currentUsers.map { currentUser ->
                    gTransactionsRepository.getTransactionsCreatedByMeCount(currentUser.id)
                }
                // combine over no flows would emit nothing, so an empty list yields 0; counts
                // emitting 2 and 5 give 7.
                if (counts.isNotEmpty()) {
                    combine(counts) { values -> values.sum() }
                } else flowOf(0)
            }
    }

    fun getExpenseCountFlow(): Flow<Int> {
        return expenseTransactionRepository.getTransactionsCount()
    }
}
