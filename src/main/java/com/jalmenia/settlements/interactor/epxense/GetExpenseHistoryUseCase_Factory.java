/*
 * Builds GetExpenseHistoryUseCase objects from seven providers, one for each repository the use
 * case's constructor takes. The constructor and create only store the providers. Nothing is
 * resolved until get(), which asks every provider for a value and passes the results by position
 * into a new use case. newInstance skips the providers and is for callers that already hold all
 * seven repositories. Arguments are matched by position, so the order of the fields, the
 * constructor parameters and the get() calls must stay aligned with the use case's constructor.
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

public final class GetExpenseHistoryUseCase_Factory implements Factory<GetExpenseHistoryUseCase> {
  /**
   * The provider is kept rather than its value, so each get() asks the Dagger binding again.
   * Whether that returns a shared or a fresh repository depends on the binding's scope, not on
   * this class.
   */
  private final Provider<ExpenseRepository> expenseRepositoryProvider;

  /**
   * Despite its name, this holds a PVUserRepository provider. Its value becomes the second
   * constructor argument, ahead of the GVUserRepository value.
   */
  private final Provider<PVUserRepository> userRepositoryProvider;

  private final Provider<GVUserRepository> gvUserRepositoryProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<PTransactionRepository> pTransactionRepositoryProvider;

  private final Provider<GTransactionRepository> gTransactionRepositoryProvider;

  private final Provider<ExpenseTransactionRepository> expenseTransactionRepositoryProvider;

  /**
   * The providers are stored without null checks. A null provider only shows up as a
   * NullPointerException when get() first calls it.
   */
  public GetExpenseHistoryUseCase_Factory(
      Provider<ExpenseRepository> expenseRepositoryProvider,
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
  public GetExpenseHistoryUseCase get() {
    // Calls each provider once per invocation, in field order, and returns a new use case every
    // time. Two calls give two distinct use case objects, even if the repositories behind them are
    // shared.
    return new GetExpenseHistoryUseCase(expenseRepositoryProvider.get(),
        userRepositoryProvider.get(), gvUserRepositoryProvider.get(), groupRepositoryProvider.get(),
        pTransactionRepositoryProvider.get(), gTransactionRepositoryProvider.get(), expenseTransactionRepositoryProvider.get());
  }

  /**
   * Same effect as calling the constructor with the same seven providers in the same order.
   */
  public static GetExpenseHistoryUseCase_Factory create(
      Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<PVUserRepository> userRepositoryProvider,
      Provider<GVUserRepository> gvUserRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<PTransactionRepository> pTransactionRepositoryProvider,
      Provider<GTransactionRepository> gTransactionRepositoryProvider,
      Provider<ExpenseTransactionRepository> expenseTransactionRepositoryProvider) {
    return new GetExpenseHistoryUseCase_Factory(expenseRepositoryProvider, userRepositoryProvider, gvUserRepositoryProvider, groupRepositoryProvider, pTransactionRepositoryProvider, gTransactionRepositoryProvider, expenseTransactionRepositoryProvider);
  }

  /**
   * Builds the use case directly from ready repositories. No provider is consulted, and the
   * arguments are passed in the same order get() uses.
   */
  public static GetExpenseHistoryUseCase newInstance(ExpenseRepository expenseRepository,
      PVUserRepository userRepository, GVUserRepository gvUserRepository,
      GroupRepository groupRepository, PTransactionRepository pTransactionRepository,
      GTransactionRepository gTransactionRepository, ExpenseTransactionRepository expenseTransactionRepository) {
    return new GetExpenseHistoryUseCase(expenseRepository, userRepository, gvUserRepository, groupRepository, pTransactionRepository, gTransactionRepository, expenseTransactionRepository);
  }
}
