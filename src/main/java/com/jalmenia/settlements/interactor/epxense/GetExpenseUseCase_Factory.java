/*
 * Creates a new GetExpenseUseCase on every get() call, using whatever ExpenseRepository its
 * provider returns at that moment. create does the same construction from a provider, and
 * newInstance from a ready repository.
 */
package com.jalmenia.settlements.interactor.epxense;

import com.jalmenia.settlements.repository.ExpenseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetExpenseUseCase_Factory implements Factory<GetExpenseUseCase> {
  private final Provider<ExpenseRepository> expenseRepositoryProvider;

  public GetExpenseUseCase_Factory(Provider<ExpenseRepository> expenseRepositoryProvider) {
    this.expenseRepositoryProvider = expenseRepositoryProvider;
  }

  @Override
  public GetExpenseUseCase get() {
    // The provider is only called here, so a null provider fails at this call rather than when the
    // factory is constructed.
    return new GetExpenseUseCase(expenseRepositoryProvider.get());
  }

  public static GetExpenseUseCase_Factory create(
      Provider<ExpenseRepository> expenseRepositoryProvider) {
    return new GetExpenseUseCase_Factory(expenseRepositoryProvider);
  }

  public static GetExpenseUseCase newInstance(ExpenseRepository expenseRepository) {
    return new GetExpenseUseCase(expenseRepository);
  }
}
