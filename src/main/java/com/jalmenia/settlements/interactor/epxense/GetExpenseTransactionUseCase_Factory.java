/*
 * Supplies GetExpenseTransactionUseCase objects. Each time get() runs, it pulls an
 * ExpenseTransactionRepository from its single provider and passes it to a new use case. create
 * wraps the constructor, and newInstance builds the use case from an existing repository without a
 * provider.
 */
package com.jalmenia.settlements.interactor.epxense;

import com.jalmenia.settlements.repository.ExpenseTransactionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetExpenseTransactionUseCase_Factory implements Factory<GetExpenseTransactionUseCase> {
  private final Provider<ExpenseTransactionRepository> expenseTransactionRepositoryProvider;

  public GetExpenseTransactionUseCase_Factory(
      Provider<ExpenseTransactionRepository> expenseTransactionRepositoryProvider) {
    this.expenseTransactionRepositoryProvider = expenseTransactionRepositoryProvider;
  }

  @Override
  public GetExpenseTransactionUseCase get() {
    // The repository lookup happens here, not when the factory is built, and each call produces a
    // distinct use case.
    return new GetExpenseTransactionUseCase(
        expenseTransactionRepositoryProvider.get());
  }

  public static GetExpenseTransactionUseCase_Factory create(
      Provider<ExpenseTransactionRepository> expenseTransactionRepositoryProvider) {
    return new GetExpenseTransactionUseCase_Factory(expenseTransactionRepositoryProvider);
  }

  public static GetExpenseTransactionUseCase newInstance(
      ExpenseTransactionRepository expenseTransactionRepository) {
    return new GetExpenseTransactionUseCase(expenseTransactionRepository);
  }
}
