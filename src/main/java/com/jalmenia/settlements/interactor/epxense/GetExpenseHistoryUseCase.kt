/*
 * Builds the history entries for one expense from its personal, group and expense-level
 * transactions. The expense is watched by id, and for each new value the base class's transaction
 * data is turned into a list of ExpenseHistoryItem. Personal entries name the sender, group
 * entries name the group and count only what the current user received, and expense entries carry
 * no source. Entries keep that order (personal, then group, then expense transactions) and are not
 * sorted here.
 */
package com.jalmenia.settlements.interactor.epxense

import com.jalmenia.settlements.model.ExpenseHistoryItem
import com.jalmenia.settlements.model.GTransfer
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
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext

/**
 * The three transaction repositories go only to the base class for getExpenseData, while the user,
 * group and expense repositories are kept for lookups done here.
 */
class GetExpenseHistoryUseCase @Inject constructor(
    private val expenseRepository: ExpenseRepository,
    private val userRepository: PVUserRepository,
    private val gvUserRepository: GVUserRepository,
    private val groupRepository: GroupRepository,
    pTransactionRepository: PTransactionRepository,
    gTransactionRepository: GTransactionRepository,
    expenseTransactionRepository: ExpenseTransactionRepository
) :
    GetExpenseWithTransactionDataUseCase<Long, List<ExpenseHistoryItem>>(
        userRepository,
        pTransactionRepository,
        gTransactionRepository,
        expenseTransactionRepository
    ) {

    /**
     * params is the expense id; transformLatest cancels the running inner collection and starts
     * over whenever the expense flow emits again, and a null expense throws
     * IllegalArgumentException, ending the flow.
     */
    override fun runActual(params: Long): Flow<List<ExpenseHistoryItem>> = expenseRepository.getExpense(params).transformLatest { expense ->
        requireNotNull(expense) { "Expense with id = $params not exist" }

        // Each emission of the expense data produces a complete new history list, so downstream
        // always gets whole lists rather than single items.
        emitAll(
            getExpenseData(expense)
                .transform { data ->
                    val history = mutableListOf<ExpenseHistoryItem>()
                    for (pTransaction in data.pTransactions) {
                        // A personal transaction without an expense type throws here and fails the
                        // whole flow.
                        val expenseType = pTransaction.expenseType!!
                        val amount = pTransaction.amount
                        val currency = pTransaction.currency
                        val description = pTransaction.description
                        // Suspends until the sender's user flow gives its first value; users are
                        // looked up one at a time.
                        val user = userRepository.getUser(pTransaction.senderId).first()
                        val historyItem = ExpenseHistoryItem(
                            transactionType = TransactionType.P_TRANSACTION,
                            id = pTransaction.id,
                            expenseType = expenseType,
                            amount = amount,
                            currency = currency,
                            description = description,
                            source = user.name,
                            date = pTransaction.date,
                            data = pTransaction
                        )
                        history += historyItem
                    }
                    for (gTransaction in data.gTransactions) {
                        // Keeps only the transfers that belong to the current user, with one
                        // suspending user lookup per transfer.
                        val meTransfers: List<GTransfer> = gTransaction.transfers.filter { transfer ->
                            gvUserRepository.getUser(transfer.userId).first().isMe
                        }
                        // Sum of the amounts received by the current user
                        val amount = withContext(Dispatchers.Default) {
                            // Only received amounts count; for example, a SENDER transfer of 10.0
                            // and a RECEIVER transfer of 4.0 give 4.0.
                            meTransfers.fold(0.0) { sum, transfer ->
                                when (transfer.direction) {
                                    TransferDirection.SENDER -> sum
                                    TransferDirection.RECEIVER -> sum + transfer.amount
                                }
                            }
                        }
                        // The negated comparison also skips NaN, so group transactions where the
                        // current user received nothing are left out of the history.
                        if (!(amount > 0.0)) continue
                        val expenseType = gTransaction.transaction.expenseType!!
                        // This cannot hit an empty list, because a positive amount means at least
                        // one transfer matched above.
                        val currency = gTransaction.transfers.first().currency
                        val description = gTransaction.transaction.description
                        // The source stays null when the transaction has no group.
                        val groupName = gTransaction.transaction.groupId
                            ?.let { groupId ->
                                groupRepository.getGroup(groupId).first().name
                            }
                        val historyItem = ExpenseHistoryItem(
                            transactionType = TransactionType.G_TRANSACTION,
                            id = gTransaction.transaction.id,
                            expenseType = expenseType,
                            amount = amount,
                            currency = currency,
                            description = description,
                            source = groupName,
                            date = gTransaction.transaction.date,
                            data = gTransaction
                        )
                        history += historyItem
                    }
                    for (expenseTransaction in data.expenseTransactions) {
                        // Expense transactions take their type from the parent expense, and an
                        // unset type throws.
                        val expenseType = data.expense.type!!
                        val description = expenseTransaction.description
                        val historyItem = ExpenseHistoryItem(
                            transactionType = TransactionType.EXPENSE_TRANSACTION,
                            id = expenseTransaction.id,
                            expenseType = expenseType,
                            amount = expenseTransaction.amount,
                            currency = expenseTransaction.currency,
                            description = description,
                            source = null,
                            date = expenseTransaction.date,
                            data = expenseTransaction
                        )
                        history += historyItem
                    }
                    // The finished list is emitted once per data emission.
                    emit(history)
                }
        )
    }
}
