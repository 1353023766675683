/*
 * Joins expenses with their related transactions as reactive flows, for the use cases that extend
 * this class. Each result is built with combine over three repository streams: person-to-person
 * transactions, group transactions with transfers, and expense transactions. It emits only after
 * all three sources have emitted once, and it is rebuilt whenever any of them emits.
 * Person-to-person transactions are kept only if they are neither rejected nor waiting and if
 * userRepository reports their receiver as the current user.
 */
package com.jalmenia.settlements.interactor.epxense

import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.model.ApprovalStatus
import com.jalmenia.settlements.model.Expense
import com.jalmenia.settlements.model.ExpenseWithTransaction
import com.jalmenia.settlements.repository.ExpenseTransactionRepository
import com.jalmenia.settlements.repository.GTransactionRepository
import com.jalmenia.settlements.repository.PTransactionRepository
import com.jalmenia.settlements.repository.PVUserRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * Abstract so that subclasses supply the ResultFlowUseCase work; they reuse the two helpers below.
 */
abstract class GetExpenseWithTransactionDataUseCase<T, E : Any>(
    private val userRepository: PVUserRepository,
    private val pTransactionRepository: PTransactionRepository,
    private val gTransactionRepository: GTransactionRepository,
    private val expenseTransactionRepository: ExpenseTransactionRepository
) : ResultFlowUseCase<T, E>() {

    /**
     * Loads every transaction once and splits it per expense in memory, so each emission costs
     * expenses × transactions comparisons. The expenses list is fixed when this is called, and an
     * empty list emits empty lists. An expense with a null type matches transactions whose type is
     * also null.
     */
    fun getExpensesData(
        expenses: List<Expense>
    ) = combine(
        pTransactionRepository.getTransactionsWithExpenseType(),
        gTransactionRepository.getTransactionsWithTransfersAndExpenseType(),
        expenseTransactionRepository.getExpenseTransactions(),
    ) { pTransactions,
        gTransactions,
        expenseTransactions ->
        expenses.map { expense ->
            val transactions = pTransactions
                .filter { transaction ->
                    transaction.expenseType == expense.type

                }
                .filterNot {
                    // Only rejected and waiting statuses are excluded, so any other status passes.
                    it.approvalStatus == ApprovalStatus.REJECTED ||
                        it.approvalStatus == ApprovalStatus.WAITING
                }
                .filter { transaction ->
                    userRepository.getPVirtualUser(transaction.receiverId).isMyself
                } // keep only transactions received by the current user

            // Group transactions are matched on expense type alone, with no status or receiver
            // filter.
            val gTransactionsFiltered = gTransactions.filter { it.transaction.expenseType == expense.type }
            // Matched by expense id, not type, so two expenses of the same type get different
            // lists here.
            val expenseTransactionsFiltered =
                expenseTransactions.filter { it.expenseId == expense.id }

            ExpenseWithTransaction(
                expense = expense,
                pTransactions = transactions,
                gTransactions = gTransactionsFiltered,
                expenseTransactions = expenseTransactionsFiltered,
            )
        }
    }

    /**
     * Single-expense variant that narrows each query in the repository instead of filtering all
     * rows.
     */
    fun getExpenseData(expense: Expense): Flow<ExpenseWithTransaction> {
        // Throws IllegalStateException before any flow is created when the type is null.
        val type = checkNotNull(expense.type) {
            "Expense without Type"
        }
        return combine(
            pTransactionRepository.getTransactionsByExpenseType(
                type
            ).map { transactions ->
                transactions
                    .filterNot {
                        it.approvalStatus == ApprovalStatus.REJECTED ||
                            it.approvalStatus == ApprovalStatus.WAITING
                    }
                    .filter { transaction ->
                        userRepository.getPVirtualUser(transaction.receiverId).isMyself
                    } // keep only transactions received by the current user
            },
            gTransactionRepository.getTransactionsWithTransfersByExpenseType(
                type
            ),
            expenseTransactionRepository.getExpenseTransactionsByExpenseId(
                expenseId = expense.id
            ),
        ) { pTransaction,
            gTransaction,
            expenseTransaction ->
            ExpenseWithTransaction(
                expense = expense,
                pTransactions = pTransaction,
                gTransactions = gTransaction,
                expenseTransactions = expenseTransaction,
            )
        }
    }
}
