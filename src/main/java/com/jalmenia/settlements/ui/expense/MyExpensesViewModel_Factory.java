/*
 * Builds MyExpensesViewModel instances through Dagger's Factory interface from eleven use-case
 * providers. The constructor and the static create method only store the providers. Each call to
 * get asks every provider for an instance, in parameter order, and passes the results to
 * newInstance, which calls the view model's constructor. Every get call yields a new view model.
 * Whether the use cases inside it are shared with other objects depends on how the providers are
 * bound.
 */
package com.jalmenia.settlements.ui.expense;

import com.jalmenia.settlements.interactor.app.IsNeedToShowInfoFabUseCase;
import com.jalmenia.settlements.interactor.epxense.CreateExpenseUseCase;
import com.jalmenia.settlements.interactor.epxense.DeleteExpenseTransactionUseCase;
import com.jalmenia.settlements.interactor.epxense.GetActiveExpensesWithTransactionUseCase;
import com.jalmenia.settlements.interactor.epxense.GetCurrentExpenseSortOrderWithReversedUseCase;
import com.jalmenia.settlements.interactor.epxense.GetExpensesBalanceUseCase;
import com.jalmenia.settlements.interactor.epxense.GetExpensesUseCase;
import com.jalmenia.settlements.interactor.epxense.SaveExpenseSortOrderUseCase;
import com.jalmenia.settlements.interactor.epxense.UpdateExpenseUseCase;
import com.jalmenia.settlements.interactor.personal.user.GetMyselfWithBalanceUseCase;
import com.jalmenia.settlements.interactor.service.GetUserStatusUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyExpensesViewModel_Factory implements Factory<MyExpensesViewModel> {
  // Providers are held rather than use cases, so nothing is resolved until get runs, and each get
  // call resolves all eleven again.
  private final Provider<GetMyselfWithBalanceUseCase> getMyselfWithBalanceUseCaseProvider;

  private final Provider<GetCurrentExpenseSortOrderWithReversedUseCase> getCurrentExpenseSortOrderWithReversedUseCaseProvider;

  private final Provider<SaveExpenseSortOrderUseCase> saveExpenseSortOrderUseCaseProvider;

  private final Provider<DeleteExpenseTransactionUseCase> deleteExpenseTransactionUseCaseProvider;

  private final Provider<GetUserStatusUseCase> getUserStatusUseCaseProvider;

  private final Provider<IsNeedToShowInfoFabUseCase> isNeedToShowInfoFabUseCaseProvider;

  private final Provider<GetActiveExpensesWithTransactionUseCase> getActiveExpensesWithTransactionUseCaseProvider;

  private final Provider<GetExpensesBalanceUseCase> getExpensesBalanceUseCaseProvider;

  private final Provider<GetExpensesUseCase> getExpensesUseCaseProvider;

  private final Provider<CreateExpenseUseCase> createExpenseUseCaseProvider;

  private final Provider<UpdateExpenseUseCase> updateExpenseUseCaseProvider;

  // The constructor only assigns the fields. No provider is called here, so creating the factory
  // does not create any use case.
  public MyExpensesViewModel_Factory(
      Provider<GetMyselfWithBalanceUseCase> getMyselfWithBalanceUseCaseProvider,
      Provider<GetCurrentExpenseSortOrderWithReversedUseCase> getCurrentExpenseSortOrderWithReversedUseCaseProvider,
      Provider<SaveExpenseSortOrderUseCase> saveExpenseSortOrderUseCaseProvider,
      Provider<DeleteExpenseTransactionUseCase> deleteExpenseTransactionUseCaseProvider,
      Provider<GetUserStatusUseCase> getUserStatusUseCaseProvider,
      Provider<IsNeedToShowInfoFabUseCase> isNeedToShowInfoFabUseCaseProvider,
      Provider<GetActiveExpensesWithTransactionUseCase> getActiveExpensesWithTransactionUseCaseProvider,
      Provider<GetExpensesBalanceUseCase> getExpensesBalanceUseCaseProvider,
      Provider<GetExpensesUseCase> getExpensesUseCaseProvider,
      Provider<CreateExpenseUseCase> createExpenseUseCaseProvider,
      Provider<UpdateExpenseUseCase> updateExpenseUseCaseProvider) {
    this.getMyselfWithBalanceUseCaseProvider = getMyselfWithBalanceUseCaseProvider;
    this.getCurrentExpenseSortOrderWithReversedUseCaseProvider = getCurrentExpenseSortOrderWithReversedUseCaseProvider;
    this.saveExpenseSortOrderUseCaseProvider = saveExpenseSortOrderUseCaseProvider;
    this.deleteExpenseTransactionUseCaseProvider = deleteExpenseTransactionUseCaseProvider;
    this.getUserStatusUseCaseProvider = getUserStatusUseCaseProvider;
    this.isNeedToShowInfoFabUseCaseProvider = isNeedToShowInfoFabUseCaseProvider;
    this.getActiveExpensesWithTransactionUseCaseProvider = getActiveExpensesWithTransactionUseCaseProvider;
    this.getExpensesBalanceUseCaseProvider = getExpensesBalanceUseCaseProvider;
    this.getExpensesUseCaseProvider = getExpensesUseCaseProvider;
    this.createExpenseUseCaseProvider = createExpenseUseCaseProvider;
    this.updateExpenseUseCaseProvider = updateExpenseUseCaseProvider;
  }

  @Override
  public MyExpensesViewModel get() {
    // Java evaluates the provider calls left to right, and if any provider throws, no view model
    // is built. The positions must line up with newInstance's parameters, so adding a dependency
    // means updating the fields, the constructor, create, this call and newInstance together.
    return newInstance(getMyselfWithBalanceUseCaseProvider.get(), getCurrentExpenseSortOrderWithReversedUseCaseProvider.get(), saveExpenseSortOrderUseCaseProvider.get(), deleteExpenseTransactionUseCaseProvider.get(), getUserStatusUseCaseProvider.get(), isNeedToShowInfoFabUseCaseProvider.get(), getActiveExpensesWithTransactionUseCaseProvider.get(), getExpensesBalanceUseCaseProvider.get(), getExpensesUseCaseProvider.get(), createExpenseUseCaseProvider.get(), updateExpenseUseCaseProvider.get());
  }

  // Static counterpart of the constructor, taking the same eleven providers in the same order and
  // returning a new factory that holds them.
  public static MyExpensesViewModel_Factory create(
      Provider<GetMyselfWithBalanceUseCase> getMyselfWithBalanceUseCaseProvider,
      Provider<GetCurrentExpenseSortOrderWithReversedUseCase> getCurrentExpenseSortOrderWithReversedUseCaseProvider,
      Provider<SaveExpenseSortOrderUseCase> saveExpenseSortOrderUseCaseProvider,
      Provider<DeleteExpenseTransactionUseCase> deleteExpenseTransactionUseCaseProvider,
      Provider<GetUserStatusUseCase> getUserStatusUseCaseProvider,
      Provider<IsNeedToShowInfoFabUseCase> isNeedToShowInfoFabUseCaseProvider,
      Provider<GetActiveExpensesWithTransactionUseCase> getActiveExpensesWithTransactionUseCaseProvider,
      Provider<GetExpensesBalanceUseCase> getExpensesBalanceUseCaseProvider,
      Provider<GetExpensesUseCase> getExpensesUseCaseProvider,
      Provider<CreateExpenseUseCase> createExpenseUseCaseProvider,
      Provider<UpdateExpenseUseCase> updateExpenseUseCaseProvider) {
    return new MyExpensesViewModel_Factory(getMyselfWithBalanceUseCaseProvider, getCurrentExpenseSortOrderWithReversedUseCaseProvider, saveExpenseSortOrderUseCaseProvider, deleteExpenseTransactionUseCaseProvider, getUserStatusUseCaseProvider, isNeedToShowInfoFabUseCaseProvider, getActiveExpensesWithTransactionUseCaseProvider, getExpensesBalanceUseCaseProvider, getExpensesUseCaseProvider, createExpenseUseCaseProvider, updateExpenseUseCaseProvider);
  }

  // Builds a view model from use cases the caller has already resolved, bypassing the providers.
  // get relies on this method, so the constructor call is written in one place.
  public static MyExpensesViewModel newInstance(GetMyselfWithBalanceUseCase getMyselfWithBalanceUseCase,
      GetCurrentExpenseSortOrderWithReversedUseCase getCurrentExpenseSortOrderWithReversedUseCase,
      SaveExpenseSortOrderUseCase saveExpenseSortOrderUseCase,
      DeleteExpenseTransactionUseCase deleteExpenseTransactionUseCase,
      GetUserStatusUseCase getUserStatusUseCase, IsNeedToShowInfoFabUseCase isNeedToShowInfoFabUseCase,
      GetActiveExpensesWithTransactionUseCase getActiveExpensesWithTransactionUseCase,
      GetExpensesBalanceUseCase getExpensesBalanceUseCase, GetExpensesUseCase getExpensesUseCase,
      CreateExpenseUseCase createExpenseUseCase, UpdateExpenseUseCase updateExpenseUseCase) {
    // The arguments are passed positionally in the order of MyExpensesViewModel's constructor.
    // Swapping two of them would fail to compile only where their types differ, and all eleven
    // types here differ.
    return new MyExpensesViewModel(getMyselfWithBalanceUseCase, getCurrentExpenseSortOrderWithReversedUseCase, saveExpenseSortOrderUseCase, deleteExpenseTransactionUseCase, getUserStatusUseCase, isNeedToShowInfoFabUseCase, getActiveExpensesWithTransactionUseCase, getExpensesBalanceUseCase, getExpensesUseCase, createExpenseUseCase, updateExpenseUseCase);
  }
}
