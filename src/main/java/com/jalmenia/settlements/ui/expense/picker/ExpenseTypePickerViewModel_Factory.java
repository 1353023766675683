/*
 * Supplies ExpenseTypePickerViewModel instances through Dagger's Factory interface. It reads the
 * picker mode and the active-expenses use case from two providers each time get() is called.
 */
package com.jalmenia.settlements.ui.expense.picker;

import com.jalmenia.settlements.interactor.epxense.GetActiveExpensesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpenseTypePickerViewModel_Factory implements Factory<ExpenseTypePickerViewModel> {
  /**
   * Boxed flag: get() unboxes it for newInstance, so a null from this provider ends in a
   * NullPointerException.
   */
  private final Provider<Boolean> isMultiTypePickerProvider;

  private final Provider<GetActiveExpensesUseCase> getActiveExpensesUseCaseProvider;

  public ExpenseTypePickerViewModel_Factory(Provider<Boolean> isMultiTypePickerProvider,
      Provider<GetActiveExpensesUseCase> getActiveExpensesUseCaseProvider) {
    this.isMultiTypePickerProvider = isMultiTypePickerProvider;
    this.getActiveExpensesUseCaseProvider = getActiveExpensesUseCaseProvider;
  }

  @Override
  public ExpenseTypePickerViewModel get() {
    // Both providers are queried on every call, the mode first, so each view model gets the values
    // current at that moment.
    return newInstance(isMultiTypePickerProvider.get(), getActiveExpensesUseCaseProvider.get());
  }

  public static ExpenseTypePickerViewModel_Factory create(
      Provider<Boolean> isMultiTypePickerProvider,
      Provider<GetActiveExpensesUseCase> getActiveExpensesUseCaseProvider) {
    return new ExpenseTypePickerViewModel_Factory(isMultiTypePickerProvider, getActiveExpensesUseCaseProvider);
  }

  public static ExpenseTypePickerViewModel newInstance(boolean isMultiTypePicker,
      GetActiveExpensesUseCase getActiveExpensesUseCase) {
    return new ExpenseTypePickerViewModel(isMultiTypePicker, getActiveExpensesUseCase);
  }
}
