package com.jalmenia.settlements.interactor.epxense

import com.jalmenia.settlements.model.ExpenseWithTransaction
import com.jalmenia.settlements.repository.ExpenseRepository
import com.jalmenia.settlements.repository.ExpenseTransactionRepository
import com.jalmenia.settlements.repository.GTransactionRepository
import com.jalmenia.settlements.repository.PTransactionRepository
import com.jalmenia.settlements.repository.PVUserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

/**
 * Every active expense together with the transactions that belong to it.
 */
class GetActiveExpensesWithTransactionUseCase @Inject constructor(
    private val expenseRepository: ExpenseRepository,
    userRepository: PVUserRepository,
    pTransactionRepository: PTransactionRepository,
    gTransactionRepository: GTransactionRepository,
    expenseTransactionRepository: ExpenseTransactionRepository
) : GetExpenseWithTransactionDataUseCase<Unit, List<ExpenseWithTransaction>>(
    userRepository,
    pTransactionRepository,
    gTransactionRepository,
    expenseTransactionRepository
) {

    /**
     * A new list of active expenses replaces the data collected for the previous one.
     */
    override fun runActual(params: Unit): Flow<List<ExpenseWithTransaction>> =
        expenseRepository.getActiveExpenses().flatMapLatest { expenses -> getExpensesData(expenses) }
}
