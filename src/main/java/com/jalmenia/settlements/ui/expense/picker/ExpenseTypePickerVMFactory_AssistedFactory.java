/*
 * Builds ExpenseTypePickerVMFactory objects on request. The boolean picker mode comes from the
 * caller of create, while the active-expenses use case is taken from the injected provider afresh
 * on every call.
 */
package com.jalmenia.settlements.ui.expense.picker;

import com.jalmenia.settlements.interactor.epxense.GetActiveExpensesUseCase;

import javax.inject.Inject;
import javax.inject.Provider;

public final class ExpenseTypePickerVMFactory_AssistedFactory implements ExpenseTypePickerVMFactory.Creator {
  private final Provider<GetActiveExpensesUseCase> getActiveExpensesUseCase;

  @Inject
  public ExpenseTypePickerVMFactory_AssistedFactory(
      Provider<GetActiveExpensesUseCase> getActiveExpensesUseCase) {
    this.getActiveExpensesUseCase = getActiveExpensesUseCase;
  }

  @Override
  public ExpenseTypePickerVMFactory create(boolean isMultiTypePicker) {
    return new ExpenseTypePickerVMFactory(isMultiTypePicker, getActiveExpensesUseCase.get());
  }
}
