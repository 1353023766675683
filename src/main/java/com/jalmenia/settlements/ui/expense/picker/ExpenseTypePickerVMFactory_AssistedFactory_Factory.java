/*
 * Supplies ExpenseTypePickerVMFactory_AssistedFactory instances through Dagger's Factory
 * interface; every get() builds a new one around the same stored provider.
 */
package com.jalmenia.settlements.ui.expense.picker;

import com.jalmenia.settlements.interactor.epxense.GetActiveExpensesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpenseTypePickerVMFactory_AssistedFactory_Factory implements Factory<ExpenseTypePickerVMFactory_AssistedFactory> {
  private final Provider<GetActiveExpensesUseCase> getActiveExpensesUseCaseProvider;

  public ExpenseTypePickerVMFactory_AssistedFactory_Factory(
      Provider<GetActiveExpensesUseCase> getActiveExpensesUseCaseProvider) {
    this.getActiveExpensesUseCaseProvider = getActiveExpensesUseCaseProvider;
  }

  @Override
  public ExpenseTypePickerVMFactory_AssistedFactory get() {
    // Passes the provider itself rather than its value, so the use case is fetched only when the
    // assisted factory's create runs.
    return newInstance(getActiveExpensesUseCaseProvider);
  }

  public static ExpenseTypePickerVMFactory_AssistedFactory_Factory create(
      Provider<GetActiveExpensesUseCase> getActiveExpensesUseCaseProvider) {
    return new ExpenseTypePickerVMFactory_AssistedFactory_Factory(getActiveExpensesUseCaseProvider);
  }

  /**
   * Shared construction path for get() and outside callers, with no null check on the provider.
   */
  public static ExpenseTypePickerVMFactory_AssistedFactory newInstance(
      Provider<GetActiveExpensesUseCase> getActiveExpensesUseCaseProvider) {
    return new ExpenseTypePickerVMFactory_AssistedFactory(getActiveExpensesUseCaseProvider);
  }
}
