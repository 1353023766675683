/*
 * Builds GetAllExpensesHistoryUseCase instances from seven providers. They cover expenses,
 * PVUserRepository and GVUserRepository users, groups, PTransactionRepository and
 * GTransactionRepository transactions, and expense transactions. The providers are captured at
 * construction and left untouched until get(), which resolves each one once and passes the results
 * by position to the use case constructor. create mirrors the constructor as a static entry point,
 * and newInstance takes resolved repositories directly. Every parameter has a distinct type, so a
 * reordering mistake fails to compile.
 */
package com.jalmenia.settlements.interactor.epxense;

import com.jalmenia.settlements.repository.ExpenseRepository;
import com.jalmenia.settlements.repository.ExpenseTransactionRepository;
import com.jalmenia.settlements.repository.GTransactionRepository;
import com.jalmenia.settlements.repository.GVUserRepository;
import com.jalmenia.settlements.repository.GroupRepository;
import com.jalmenia.settlements.repository.PTransactionRepository;
import com.jalmenia.settlements.repository.PVUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllExpensesHistoryUseCase_Factory implements Factory<GetAllExpensesHistoryUseCase> {
  private final Provider<ExpenseRepository> expenseRepositoryProvider;

  /**
   * Typed as PVUserRepository although the name says only user. It sits second in every argument
   * list, before the GV user provider.
   */
  private final Provider<PVUserRepository> userRepositoryProvider;

  private final Provider<GVUserRepository> gvUserRepositoryProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<PTransactionRepository> pTransactionRepositoryProvider;

  private final Provider<GTransactionRepository> gTransactionRepositoryProvider;

  private final Provider<ExpenseTransactionRepository> expenseTransactionRepositoryProvider;

  /**
   * Only assigns fields, so constructing the factory resolves none of the seven dependencies.
   */
  public GetAllExpensesHistoryUseCase_Factory(Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<PVUserRepository> userRepositoryProvider,
      Provider<GVUserRepository> gvUserRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<PTransactionRepository> pTransactionRepositoryProvider,
      Provider<GTransactionRepository> gTransactionRepositoryProvider,
      Provider<ExpenseTransactionRepository> expenseTransactionRepositoryProvider) {
    this.expenseRepositoryProvider = expenseRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.gvUserRepositoryProvider = gvUserRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.pTransactionRepositoryProvider = pTransactionRepositoryProvider;
    this.gTransactionRepositoryProvider = gTransactionRepositoryProvider;
    this.expenseTransactionRepositoryProvider = expenseTransactionRepositoryProvider;
  }

  @Override
  public GetAllExpensesHistoryUseCase get() {
    // Each call resolves all seven providers in field order and returns a distinct use case. How
    // many repository instances exist overall depends on the providers' scopes, not on this
    // factory.
    return new GetAllExpensesHistoryUseCase(expenseRepositoryProvider.get(), userRepositoryProvider.get(), gvUserRepositoryProvider.get(), groupRepositoryProvider.get(), pTransactionRepositoryProvider.get(), gTransactionRepositoryProvider.get(), expenseTransactionRepositoryProvider.get());
  }

  public static GetAllExpensesHistoryUseCase_Factory create(
      Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<PVUserRepository> userRepositoryProvider,
      Provider<GVUserRepository> gvUserRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<PTransactionRepository> pTransactionRepositoryProvider,
      Provider<GTransactionRepository> gTransactionRepositoryProvider,
      Provider<ExpenseTransactionRepository> expenseTransactionRepositoryProvider) {
    // Forwards straight to the constructor, giving a static entry point that behaves the same way.
    return new GetAllExpensesHistoryUseCase_Factory(expenseRepositoryProvider, userRepositoryProvider, gvUserRepositoryProvider, groupRepositoryProvider, pTransactionRepositoryProvider, gTransactionRepositoryProvider, expenseTransactionRepositoryProvider);
  }

  /**
   * Parameter order matches get() exactly. A new dependency must be inserted at the same position
   * in the fields, the constructor, create, get() and this method.
   */
  public static GetAllExpensesHistoryUseCase newInstance(ExpenseRepository expenseRepository,
      PVUserRepository userRepository, GVUserRepository gvUserRepository,
      GroupRepository groupRepository, PTransactionRepository pTransactionRepository,
      GTransactionRepository gTransactionRepository,
      ExpenseTransactionRepository expenseTransactionRepository) {
    return new GetAllExpensesHistoryUseCase(expenseRepository, userRepository, gvUserRepository, groupRepository, pTransactionRepository, gTransactionRepository, expenseTransactionRepository);
  }
}
