/*
 * Each get() builds a separate GetExpensesUseCase; whether those share one repository depends on
 * the provider. create and newInstance are static entry points for generated components that hold
 * either the provider or the repository themselves.
 */
package com.jalmenia.settlements.interactor.epxense;

import com.jalmenia.settlements.repository.ExpenseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds GetExpensesUseCase from the expense repository provider, read once per get().
 */
public final class GetExpensesUseCase_Factory implements Factory<GetExpensesUseCase> {
  /**
   * Kept unresolved so the repository is obtained only when a use case is built.
   */
  private final Provider<ExpenseRepository> expenseRepositoryProvider;

  public GetExpensesUseCase_Factory(Provider<ExpenseRepository> expenseRepositoryProvider) {
    this.expenseRepositoryProvider = expenseRepositoryProvider;
  }

  @Override
  public GetExpensesUseCase get() {
    return newInstance(expenseRepositoryProvider.get());
  }

  public static GetExpensesUseCase_Factory create(Provider<ExpenseRepository> expenseRepositoryProvider) {
    return new GetExpensesUseCase_Factory(expenseRepositoryProvider);
  }

  public static GetExpensesUseCase newInstance(ExpenseRepository expenseRepository) {
    return new GetExpensesUseCase(expenseRepository);
  }
}
