/*
 * Computes expense balances and hands them to setExpenseWithBalance, restricted to the selected
 * period when one is set. Each expense's three transaction lists are narrowed by date, and the
 * balance use case runs on these copies. If that run does not finish the function, it runs again
 * on the unfiltered data.
 */
package com.jalmenia.settlements.ui.expense

import com.jalmenia.settlements.interactor.onSuccessNonNull

suspend fun MyExpensesViewModel.setExpenseWithBalanceForPeriod() {
    actualExpensesWithTransaction.value?.let { expensesWithData ->
        val datePeriod = _mainExpensesPeriod.value?.datePeriod
        // When the chain for the period run ends non-null, the function returns. Otherwise, or
        // when no period is set, the balance covers all transactions.
        if (datePeriod != null) {
            val (dateFrom, dateUntil) = datePeriod
            // параметры транзакций, которые соответствуют периоду
            val periodicTransactions = expensesWithData.map {
                // Both date checks are strict, so a transaction dated exactly at dateFrom or
                // dateUntil is left out.
                val suitableTransactions = it.pTransactions.filter { it.date.after(dateFrom) && it.date.before(dateUntil) }
                val suitableGTransactionsRows = it.gTransactions
                    .filter { it.transaction.date.after(dateFrom) && it.transaction.date.before(dateUntil) }
                val suitableTransactionsExpenses = it.expenseTransactions
                    .filter { it.date.after(dateFrom) && it.date.before(dateUntil) }
                it.copy(
                    pTransactions = suitableTransactions,
                    gTransactions = suitableGTransactionsRows,
                    expenseTransactions = suitableTransactionsExpenses
                )
            }
            // получение баланса по выбранному за период расходу
            getExpensesBalanceUseCase.execute(periodicTransactions).onFailureDefault().onSuccessNonNull {
                setExpenseWithBalance(it)
            }?.let { return }
        }
        // иначе баланс по всем расходам без учёта периода
        getExpensesBalanceUseCase.execute(expensesWithData).onFailureDefault().onSuccessNonNull { setExpenseWithBalance(it) }
    }
}
