/*
 * Builds a live list of expense history entries from three sources: person-to-person transactions
 * received by the current user, group transactions in which the current user received money, and
 * standalone expense transactions. The three repository flows are combined, so the whole list is
 * rebuilt whenever any of them emits. Within each rebuild, lookups of users, groups and expenses
 * suspend on the first value of each lookup flow. Entries are appended source by source, with no
 * sorting.
 */
package com.jalmenia.settlements.interactor.epxense

import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.model.ApprovalStatus
import com.jalmenia.settlements.model.ExpenseHistoryItem
import com.jalmenia.settlements.model.TransactionType
import com.jalmenia.settlements.model.TransferDirection
import com.jalmenia.settlements.repository.ExpenseRepository
import com.jalmenia.settlements.repository.ExpenseTransactionRepository
import com.jalmenia.settlements.repository.GTransactionRepository
import com.jalmenia.settlements.repository.GVUserRepository
import com.jalmenia.settlements.repository.GroupRepository
import com.jalmenia.settlements.repository.PTransactionRepository
import com.jalmenia.settlements.repository.PVUserRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class GetAllExpensesHistoryUseCase @Inject constructor(
    private val expenseRepository: ExpenseRepository,
    private val userRepository: PVUserRepository,
    private val gvUserRepository: GVUserRepository,
    private val groupRepository: GroupRepository,
    private val pTransactionRepository: PTransactionRepository,
    private val gTransactionRepository: GTransactionRepository,
    private val expenseTransactionRepository: ExpenseTransactionRepository
) : ResultFlowUseCase<Unit, List<ExpenseHistoryItem>>() {
    /**
     * The params value is ignored, since the history always covers all stored transactions.
     */
    override fun runActual(params: Unit): Flow<List<ExpenseHistoryItem>> {
        return combine(
            pTransactionRepository.getTransactionsWithExpenseType(),
            gTransactionRepository.getTransactionsWithTransfersAndExpenseType(),
            expenseTransactionRepository.getExpenseTransactions()
        ) { pTransactions, gTransactions, expenseTransactions ->
            val result = mutableListOf<ExpenseHistoryItem>()
            // Keeps only transactions whose status is neither REJECTED nor WAITING and whose
            // receiver is the current user, so any other approval status passes through.
            pTransactions.filter {
                it.approvalStatus != ApprovalStatus.REJECTED
                    && it.approvalStatus != ApprovalStatus.WAITING
                    && userRepository.getPVirtualUser(it.receiverId).isMyself
            }.forEach { transaction ->
                val expenseType = transaction.expenseType!!
                // The sender's name becomes the entry's source, and first() waits for the user
                // flow's first emission.
                val name = userRepository.getUser(transaction.senderId).first().name
                result.add(
                    ExpenseHistoryItem(
                        transactionType = TransactionType.P_TRANSACTION,
                        id = transaction.id,
                        expenseType = expenseType,
                        amount = transaction.amount,
                        currency = transaction.currency,
                        description = transaction.description,
                        source = name,
                        date = transaction.date,
                        data = transaction
                    )
                )
            }
            // Each group transaction yields at most one entry, counting only transfers that belong
            // to the current user.
            gTransactions.forEach { gTransaction ->
                val myTransfers = gTransaction.transfers.filter {
                    gvUserRepository.getUser(it.userId).first().isMe
                }
                // Total received by the current user in this group transaction
                val sum = withContext(Dispatchers.Default) {
                    // Transfers that are not RECEIVER add 0.0, so a user with a 30.0 receiving
                    // transfer and a 10.0 sending transfer gets 30.0, not 20.0.
                    myTransfers.sumOf {
                        if (it.direction == TransferDirection.RECEIVER)
                            it.amount
                        else
                            0.0
                    }
                }
                // Group transactions where the current user received nothing, or only zero
                // amounts, produce no entry.
                if (sum > 0) {
                    val expenseType = gTransaction.transaction.expenseType!!
                    // The currency comes from the first transfer of the whole transaction, not
                    // just the user's own transfers; the list cannot be empty here because a
                    // positive sum needs at least one transfer.
                    val currency = gTransaction.transfers.first().currency
                    result.add(
                        ExpenseHistoryItem(
                            transactionType = TransactionType.G_TRANSACTION,
                            id = gTransaction.transaction.id,
                            expenseType = expenseType,
                            amount = sum,
                            currency = currency,
                            description = gTransaction.transaction.description,
                            source = gTransaction.transaction.groupId?.let {
                                // The source is the group's name, or null when the transaction has
                                // no group id.
                                groupRepository.getGroup(it).first().name
                            },
                            date = gTransaction.transaction.date,
                            data = gTransaction
                        )
                    )
                }
            }
            // Every expense transaction is listed without filtering, and its type is read from the
            // linked expense.
            expenseTransactions.forEach { expenseTransaction ->
                val expense = expenseRepository.getExpense(expenseTransaction.expenseId!!).first()
                // A missing expense or a null type throws here, which fails the whole emission
                // rather than skipping one entry.
                val expenseType = expense?.type!!
                result.add(
                    ExpenseHistoryItem(
                        transactionType = TransactionType.EXPENSE_TRANSACTION,
                        id = expenseTransaction.id,
                        expenseType = expenseType,
                        amount = expenseTransaction.amount,
                        currency = expenseTransaction.currency,
                        description = expenseTransaction.description,
                        source = null,
                        date = expenseTransaction.date,
                        data = expenseTransaction
                    )
                )
            }
            // The order is person transactions, then group transactions, then expense
            // transactions, each in the order its flow emitted them.
            result
        }
    }
}
