/*
 * Pushes locally edited expenses or expense transactions to a server and saves the outcome
 * locally. Each batch entry point marks its input unsynced and collects the related records that
 * are not yet synced. It converts both to DTOs and sends them in one exportExpensesData call. The
 * reply is matched back by phoneId to set uuid and isSynced, and
 * globalRepository.updateExpenseData then stores everything. The credentials and premium checks
 * run first, and any Throwable in that path falls back to saving only the caller's records as
 * unsynced.
 */
package com.jalmenia.settlements.interactor.epxense

import com.jalmenia.settlements.interactor.checkCredentialsExist
import com.jalmenia.settlements.model.Expense
import com.jalmenia.settlements.model.ExpenseSyncDataDTO
import com.jalmenia.settlements.model.ExpenseTransaction
import com.jalmenia.settlements.model.toDTO
import com.jalmenia.settlements.model.api.expense.ExpenseDTO
import com.jalmenia.settlements.model.api.expense.ExpenseTransactionDTO
import com.jalmenia.settlements.repository.ExpenseRepository
import com.jalmenia.settlements.repository.ExpenseTransactionRepository
import com.jalmenia.settlements.repository.GlobalRepository
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.repository.ServiceRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Wraps one expense in a list so the single and batch paths share the same sync and fallback
 * logic.
 */
suspend fun updateExpense(
    preferences: Preferences,
    serviceRepository: ServiceRepository,
    globalRepository: GlobalRepository,
    expenseRepository: ExpenseRepository,
    expenseTransactionRepository: ExpenseTransactionRepository,
    expense: Expense
) = updateExpenses(
    preferences = preferences,
    serviceRepository = serviceRepository,
    globalRepository = globalRepository,
    expenseRepository = expenseRepository,
    expenseTransactionRepository = expenseTransactionRepository,
    expenses = listOf(expense)
)

suspend fun updateExpenses(
    preferences: Preferences,
    serviceRepository: ServiceRepository,
    globalRepository: GlobalRepository,
    expenseRepository: ExpenseRepository,
    expenseTransactionRepository: ExpenseTransactionRepository,
    expenses: List<Expense>
) {
    // Any Throwable raised in this block, including a failed credentials or premium check, is
    // caught below. The only sign of failure left behind is the unsynced flag in storage.
    try {
        preferences.checkCredentialsExist()
        // check throws IllegalStateException with this message when premium is off, and the catch
        // turns that into a local unsynced save.
        check(preferences.isPremium()) { "Premium is required" }
        val unsyncedExpenses = withContext(Dispatchers.Default) {
            // Every given expense is exported as unsynced whatever its stored flag, so the whole
            // input list is always sent.
            expenses.map { it.copy(isSynced = false) }
        }
        val unsyncedTransactions = withContext(Dispatchers.Default) {
            // Only the first emission of each expense's transaction flow is read, and synced
            // transactions are dropped. An expense with three transactions, one of them synced,
            // contributes two.
            expenses.flatMap { expense ->
                val transactions = expenseTransactionRepository
                    .getExpenseTransactionsByExpenseId(expense.id)
                    .first()
                transactions.filterNot { it.isSynced }
            }
        }
        // Transactions are paired with unsyncedExpenses so each transaction DTO can carry its
        // parent's uuid from this same list.
        val syncedData = serviceRepository.exportExpensesData(
            ExpenseSyncDataDTO(
                expenses = getUnsyncedExpenseDTO(unsyncedExpenses).toMutableList(),
                transactions = getUnsyncedTransactionsDTO(
                    list = unsyncedTransactions,
                    expenses = unsyncedExpenses
                ).toMutableList()
            )
        )
        withContext(Dispatchers.Default) {
            // Expenses and transactions the server did not echo back are kept unsynced here, so
            // updateExpenseData stores them for a later sync.
            val updatedExpenses = getUpdatedExpenses(unsyncedExpenses, syncedData)
            val updatedTransactions = getUpdatedTransactions(unsyncedTransactions, syncedData)
            // Expenses and transactions are written together through globalRepository rather than
            // through the per-entity repositories.
            globalRepository.updateExpenseData(
                expenses = updatedExpenses,
                transactions = updatedTransactions
            )
        }
    } catch (e: Throwable) {
        // Sync failed: store the expenses locally, marked as not synced
        expenseRepository.updateExpenses(
            withContext(Dispatchers.Default) {
                // The fallback stores the caller's own expenses with no server uuids. The
                // transactions gathered above are not written here.
                expenses.map { it.copy(isSynced = false) }
            }
        )
    }
}

/**
 * Wraps one transaction in a list so it goes through the batch sync and fallback.
 */
suspend fun updateExpenseTransaction(
    preferences: Preferences,
    serviceRepository: ServiceRepository,
    globalRepository: GlobalRepository,
    expenseRepository: ExpenseRepository,
    expenseTransactionRepository: ExpenseTransactionRepository,
    transaction: ExpenseTransaction
) = updateExpenseTransactions(
    preferences = preferences,
    serviceRepository = serviceRepository,
    globalRepository = globalRepository,
    expenseRepository = expenseRepository,
    expenseTransactionRepository = expenseTransactionRepository,
    transactions = listOf(transaction)
)

/**
 * Mirrors updateExpenses with the roles swapped: the given transactions are always sent, and their
 * parent expenses only when not yet synced.
 */
suspend fun updateExpenseTransactions(
    preferences: Preferences,
    serviceRepository: ServiceRepository,
    globalRepository: GlobalRepository,
    expenseRepository: ExpenseRepository,
    expenseTransactionRepository: ExpenseTransactionRepository,
    transactions: List<ExpenseTransaction>
) {
    try {
        preferences.checkCredentialsExist()
        check(preferences.isPremium()) { "Premium is required" }
        val unsyncedTransactions = withContext(Dispatchers.Default) {
            transactions.map { it.copy(isSynced = false) }
        }
        val relatedExpenses = withContext(Dispatchers.Default) {
            // A transaction without an expenseId maps to null. distinct runs before filterNotNull,
            // so two transactions of the same expense look it up twice but keep one copy.
            transactions
                .map { transaction -> transaction.expenseId?.let { expenseRepository.getExpense(it).first() } }
                .distinct()
                .filterNotNull()
        }
        // Synced parents are left out of the export but are still passed as expenses below, so
        // their uuid reaches the transaction DTOs.
        val unsyncedRelatedExpenses = relatedExpenses.filterNot { it.isSynced }
        val syncedData = serviceRepository.exportExpensesData(
            ExpenseSyncDataDTO(
                expenses = getUnsyncedExpenseDTO(unsyncedRelatedExpenses).toMutableList(),
                transactions = getUnsyncedTransactionsDTO(
                    list = unsyncedTransactions,
                    expenses = relatedExpenses
                ).toMutableList()
            )
        )
        withContext(Dispatchers.Default) {
            val updatedExpenses = getUpdatedExpenses(unsyncedRelatedExpenses, syncedData)
            val updatedTransactions = getUpdatedTransactions(unsyncedTransactions, syncedData)
            globalRepository.updateExpenseData(
                expenses = updatedExpenses,
                transactions = updatedTransactions
            )
        }
    } catch (e: Throwable) {
        // Sync failed: store the transactions locally, marked as not synced
        withContext(Dispatchers.Default) {
            // Each transaction is saved with its own repository call, unlike the expense fallback,
            // which saves the whole list in one call.
            transactions.map { it.copy(isSynced = false) }
        }.forEach { expenseTransactionRepository.updateExpenseTransaction(it) }
    }
}

/**
 * Finds each transaction's parent by local id in expenses and passes that parent's uuid to toDTO.
 * The value is null when the transaction has no expenseId or its parent is not in the list.
 */
private suspend fun getUnsyncedTransactionsDTO(
    list: List<ExpenseTransaction>,
    expenses: List<Expense>
): List<ExpenseTransactionDTO> = withContext(Dispatchers.Default) {
    list.map { transaction ->
        transaction.toDTO(expenses.firstOrNull { it.id == transaction.expenseId }?.uuid)
    }
}

/**
 * Converts each expense with toDTO on the Default dispatcher, keeping input order.
 */
private suspend fun getUnsyncedExpenseDTO(list: List<Expense>): List<ExpenseDTO> =
    withContext(Dispatchers.Default) {
        list.map { it.toDTO() }
    }

// Applies the server-assigned uuids to the expenses the server confirmed, matched by local id
private fun getUpdatedExpenses(list: List<Expense>, syncedData: ExpenseSyncDataDTO) =
    list.map { expense ->
        syncedData
            .expenses
            ?.firstOrNull { dto -> dto.phoneId == expense.id }
            ?.let {
                // A match needs phoneId to equal the local id. With duplicate phoneIds the first
                // one wins, and an unmatched expense is kept as it was, unsynced.
                expense.copy(
                    uuid = it.uuid,
                    isSynced = true
                )
            } ?: expense
    }

// Applies the server-assigned uuids to the transactions the server confirmed, matched by local id
private fun getUpdatedTransactions(
    list: List<ExpenseTransaction>,
    syncedData: ExpenseSyncDataDTO
) = list.map { transaction ->
    syncedData
        .transactions
        ?.firstOrNull { it.phoneId == transaction.id }
        ?.let {
            // The matching rule is the same as for expenses: an unmatched transaction is kept as
            // unsynced, not omitted.
            transaction.copy(
                uuid = it.uuid,
                isSynced = true
            )
        } ?: transaction
}
