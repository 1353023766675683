/*
 * Implements CreateExpenseTransactionVMFactory.Creator with three injected providers of use cases.
 * Each create call passes its four values, together with one instance taken from each provider at
 * that moment, to the CreateExpenseTransactionVMFactory constructor.
 */
package com.jalmenia.settlements.ui.expense.create;

import com.jalmenia.settlements.interactor.epxense.GetExpenseTransactionUseCase;
import com.jalmenia.settlements.interactor.epxense.GetExpensesUseCase;
import com.jalmenia.settlements.interactor.personal.user.GetPMyselfUseCase;

import javax.inject.Inject;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CreateExpenseTransactionVMFactory_AssistedFactory implements CreateExpenseTransactionVMFactory.Creator {
  // Providers are held, not instances, so each use case is obtained only when create runs.
  private final Provider<GetPMyselfUseCase> getPMyselfUseCase;

  private final Provider<GetExpensesUseCase> getExpensesUseCase;

  private final Provider<GetExpenseTransactionUseCase> getExpenseTransactionUseCase;

  @Inject
  public CreateExpenseTransactionVMFactory_AssistedFactory(
      Provider<GetPMyselfUseCase> getPMyselfUseCase,
      Provider<GetExpensesUseCase> getExpensesUseCase,
      Provider<GetExpenseTransactionUseCase> getExpenseTransactionUseCase) {
    this.getPMyselfUseCase = getPMyselfUseCase;
    this.getExpensesUseCase = getExpensesUseCase;
    this.getExpenseTransactionUseCase = getExpenseTransactionUseCase;
  }

  @Override
  public CreateExpenseTransactionVMFactory create(long expenseId, long transactionId,
      boolean isChanging, double amount) {
    // Each call makes a new CreateExpenseTransactionVMFactory and calls get() once on each
    // provider. Whether those use cases are shared between calls depends on how the providers are
    // bound.
    return new CreateExpenseTransactionVMFactory(expenseId, transactionId, isChanging, amount, getPMyselfUseCase.get(), getExpensesUseCase.get(), getExpenseTransactionUseCase.get());
  }
}
