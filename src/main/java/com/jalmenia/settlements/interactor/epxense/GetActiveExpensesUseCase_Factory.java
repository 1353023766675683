/*
 * Builds GetActiveExpensesUseCase instances around a single ExpenseRepository supplied by a
 * provider. Static create and newInstance methods cover provider-based and direct construction.
 */
package com.jalmenia.settlements.interactor.epxense;

import com.jalmenia.settlements.repository.ExpenseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetActiveExpensesUseCase_Factory implements Factory<GetActiveExpensesUseCase> {
  private final Provider<ExpenseRepository> expenseRepositoryProvider;

  public GetActiveExpensesUseCase_Factory(Provider<ExpenseRepository> expenseRepositoryProvider) {
    this.expenseRepositoryProvider = expenseRepositoryProvider;
  }

  @Override
  public GetActiveExpensesUseCase get() {
    // Consults the provider on every call, so each request yields a new use case and none is
    // cached here.
    return new GetActiveExpensesUseCase(expenseRepositoryProvider.get());
  }

  public static GetActiveExpensesUseCase_Factory create(
      Provider<ExpenseRepository> expenseRepositoryProvider) {
    return new GetActiveExpensesUseCase_Factory(expenseRepositoryProvider);
  }

  public static GetActiveExpensesUseCase newInstance(ExpenseRepository expenseRepository) {
    return new GetActiveExpensesUseCase(expenseRepository);
  }
}
