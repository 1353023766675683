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
 * One expense together with the personal, group and expense transactions that belong to it.
 */
class GetExpenseWithTransactionUseCase @Inject constructor(
    private val expenseRepository: ExpenseRepository,
    userRepository: PVUserRepository,
    pTransactionRepository: PTransactionRepository,
    gTransactionRepository: GTransactionRepository,
    expenseTransactionRepository: ExpenseTransactionRepository
) : GetExpenseWithTransactionDataUseCase<Long, ExpenseWithTransaction>(
    userRepository,
    pTransactionRepository,
    gTransactionRepository,
    expenseTransactionRepository
) {

    /**
     * A new emission of the expense drops the data collected for its previous state.
     */
    override fun runActual(params: Long): Flow<ExpenseWithTransaction> =
        expenseRepository.getExpense(params).flatMapLatest { expense -> getExpenseData(expense) }
}
