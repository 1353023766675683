/*
 * Implements Dagger's Factory for CreateExpenseTransactionVMFactory_AssistedFactory. It stores the
 * three use-case providers passed to its constructor and gives them unchanged to every creator it
 * builds. The static create method builds this factory, and newInstance builds a creator directly
 * from the same providers.
 */
package com.jalmenia.settlements.ui.expense.create;

import com.jalmenia.settlements.interactor.epxense.GetExpenseTransactionUseCase;
import com.jalmenia.settlements.interactor.epxense.GetExpensesUseCase;
import com.jalmenia.settlements.interactor.personal.user.GetPMyselfUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CreateExpenseTransactionVMFactory_AssistedFactory_Factory implements Factory<CreateExpenseTransactionVMFactory_AssistedFactory> {
  // Kept as providers so no use case is created while this factory or its creators are being
  // built.
  private final Provider<GetPMyselfUseCase> getPMyselfUseCaseProvider;

  private final Provider<GetExpensesUseCase> getExpensesUseCaseProvider;

  private final Provider<GetExpenseTransactionUseCase> getExpenseTransactionUseCaseProvider;

  public CreateExpenseTransactionVMFactory_AssistedFactory_Factory(
      Provider<GetPMyselfUseCase> getPMyselfUseCaseProvider,
      Provider<GetExpensesUseCase> getExpensesUseCaseProvider,
      Provider<GetExpenseTransactionUseCase> getExpenseTransactionUseCaseProvider) {
    this.getPMyselfUseCaseProvider = getPMyselfUseCaseProvider;
    this.getExpensesUseCaseProvider = getExpensesUseCaseProvider;
    this.getExpenseTransactionUseCaseProvider = getExpenseTransactionUseCaseProvider;
  }

  @Override
  public CreateExpenseTransactionVMFactory_AssistedFactory get() {
    // Each get() returns a new creator, and every one of them holds these same three provider
    // objects.
    return newInstance(getPMyselfUseCaseProvider, getExpensesUseCaseProvider, getExpenseTransactionUseCaseProvider);
  }

  // Static entry point taking the same providers as the constructor; it performs no other work.
  public static CreateExpenseTransactionVMFactory_AssistedFactory_Factory create(
      Provider<GetPMyselfUseCase> getPMyselfUseCaseProvider,
      Provider<GetExpensesUseCase> getExpensesUseCaseProvider,
      Provider<GetExpenseTransactionUseCase> getExpenseTransactionUseCaseProvider) {
    return new CreateExpenseTransactionVMFactory_AssistedFactory_Factory(getPMyselfUseCaseProvider, getExpensesUseCaseProvider, getExpenseTransactionUseCaseProvider);
  }

  // Builds a creator directly without a Factory instance; get() delegates here so both paths
  // construct it the same way.
  public static CreateExpenseTransactionVMFactory_AssistedFactory newInstance(
      Provider<GetPMyselfUseCase> getPMyselfUseCaseProvider,
      Provider<GetExpensesUseCase> getExpensesUseCaseProvider,
      Provider<GetExpenseTransactionUseCase> getExpenseTransactionUseCaseProvider) {
    return new CreateExpenseTransactionVMFactory_AssistedFactory(getPMyselfUseCaseProvider, getExpensesUseCaseProvider, getExpenseTransactionUseCaseProvider);
  }
}
