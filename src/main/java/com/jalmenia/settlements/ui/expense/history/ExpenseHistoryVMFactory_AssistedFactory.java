/*
 * Implements ExpenseHistoryVMFactory.Creator by holding one javax.inject Provider per use case. On
 * each create call it pulls a value from every provider and passes them, with the caller's
 * expenseId, into a new ExpenseHistoryVMFactory. The providers are resolved at create time rather
 * than in the constructor, so dependencies are fetched once per factory built. Whether each
 * fetched use case is shared or new is left to its binding.
 */
package com.jalmenia.settlements.ui.expense.history;

import com.jalmenia.settlements.interactor.epxense.DeleteExpenseTransactionUseCase;
import com.jalmenia.settlements.interactor.epxense.GetAllExpensesHistoryUseCase;
import com.jalmenia.settlements.interactor.epxense.GetExpenseHistoryUseCase;
import com.jalmenia.settlements.interactor.group.DeleteGTransactionsUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.DeletePTransactionsUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.GetNeedToShowVideoBeforeShowPTransactionUseCase;

import javax.inject.Inject;
import javax.inject.Provider;

public final class ExpenseHistoryVMFactory_AssistedFactory implements ExpenseHistoryVMFactory.Creator {
    private final Provider<GetAllExpensesHistoryUseCase> getAllExpensesHistoryUseCase;

    private final Provider<GetExpenseHistoryUseCase> getExpenseHistoryUseCase;

    private final Provider<DeletePTransactionsUseCase> deletePTransactionsUseCase;

    private final Provider<DeleteGTransactionsUseCase> deleteGTransactionsUseCase;

    private final Provider<DeleteExpenseTransactionUseCase> deleteExpenseTransactionUseCase;

    private final Provider<GetNeedToShowVideoBeforeShowPTransactionUseCase> getNeedToShowVideoBeforeShowPTransactionUseCase;

    /**
     * Only stores the providers; no get() runs here, so building this object builds no use case.
     */
    @Inject
    public ExpenseHistoryVMFactory_AssistedFactory(
            Provider<GetAllExpensesHistoryUseCase> getAllExpensesHistoryUseCase,
            Provider<GetExpenseHistoryUseCase> getExpenseHistoryUseCase,
            Provider<DeletePTransactionsUseCase> deletePTransactionsUseCase,
            Provider<DeleteGTransactionsUseCase> deleteGTransactionsUseCase,
            Provider<DeleteExpenseTransactionUseCase> deleteExpenseTransactionUseCase,
            Provider<GetNeedToShowVideoBeforeShowPTransactionUseCase> getNeedToShowVideoBeforeShowPTransactionUseCase) {
        this.getAllExpensesHistoryUseCase = getAllExpensesHistoryUseCase;
        this.getExpenseHistoryUseCase = getExpenseHistoryUseCase;
        this.deletePTransactionsUseCase = deletePTransactionsUseCase;
        this.deleteGTransactionsUseCase = deleteGTransactionsUseCase;
        this.deleteExpenseTransactionUseCase = deleteExpenseTransactionUseCase;
        this.getNeedToShowVideoBeforeShowPTransactionUseCase = getNeedToShowVideoBeforeShowPTransactionUseCase;
    }

    /**
     * expenseId comes first, and the six use cases follow in field order. The values are
     * positional, so the argument order here has to track ExpenseHistoryVMFactory's constructor.
     */
    @Override
    public ExpenseHistoryVMFactory create(long expenseId) {
        return new ExpenseHistoryVMFactory(
                expenseId,
                getAllExpensesHistoryUseCase.get(),
                getExpenseHistoryUseCase.get(),
                deletePTransactionsUseCase.get(),
                deleteGTransactionsUseCase.get(),
                deleteExpenseTransactionUseCase.get(),
                getNeedToShowVideoBeforeShowPTransactionUseCase.get());
    }
}
