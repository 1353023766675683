/*
 * Builds GetActiveExpensesWithTransactionUseCase instances from five repository providers:
 * expenses, PVUserRepository, PTransactionRepository, GTransactionRepository and expense
 * transactions. The constructor only keeps the providers, and get() resolves each one once and
 * passes the results to the use case constructor. create and newInstance are static shortcuts for
 * provider-based and direct construction. Every repository type here differs, so a swapped
 * argument fails to compile instead of wiring the wrong repository.
 */
package com.jalmenia.settlements.interactor.epxense;

import com.jalmenia.settlements.repository.ExpenseRepository;
import com.jalmenia.settlements.repository.ExpenseTransactionRepository;
import com.jalmenia.settlements.repository.GTransactionRepository;
import com.jalmenia.settlements.repository.PTransactionRepository;
import com.jalmenia.settlements.repository.PVUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetActiveExpensesWithTransactionUseCase_Factory implements Factory<GetActiveExpensesWithTransactionUseCase> {
  private final Provider<ExpenseRepository> expenseRepositoryProvider;

  /**
   * Supplies a PVUserRepository despite the general field name, and it is passed as the second
   * constructor argument.
   */
  private final Provider<PVUserRepository> userRepositoryProvider;

  /**
   * The P and G transaction providers have separate types and feed separate parameters, the third
   * and fourth.
   */
  private final Provider<PTransactionRepository> pTransactionRepositoryProvider;

  private final Provider<GTransactionRepository> gTransactionRepositoryProvider;

  private final Provider<ExpenseTransactionRepository> expenseTransactionRepositoryProvider;

  public GetActiveExpensesWithTransactionUseCase_Factory(
      Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<PVUserRepository> userRepositoryProvider,
      Provider<PTransactionRepository> pTransactionRepositoryProvider,
      Provider<GTransactionRepository> gTransactionRepositoryProvider,
      Provider<ExpenseTransactionRepository> expenseTransactionRepositoryProvider) {
    this.expenseRepositoryProvider = expenseRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.pTransactionRepositoryProvider = pTransactionRepositoryProvider;
    this.gTransactionRepositoryProvider = gTransactionRepositoryProvider;
    this.expenseTransactionRepositoryProvider = expenseTransactionRepositoryProvider;
  }

  @Override
  public GetActiveExpensesWithTransactionUseCase get() {
    // Resolves all five providers in declaration order on each call and returns a new use case. If
    // any provider throws, no use case is built.
    return new GetActiveExpensesWithTransactionUseCase(expenseRepositoryProvider.get(), userRepositoryProvider.get(), pTransactionRepositoryProvider.get(), gTransactionRepositoryProvider.get(), expenseTransactionRepositoryProvider.get());
  }

  public static GetActiveExpensesWithTransactionUseCase_Factory create(
      Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<PVUserRepository> userRepositoryProvider,
      Provider<PTransactionRepository> pTransactionRepositoryProvider,
      Provider<GTransactionRepository> gTransactionRepositoryProvider,
      Provider<ExpenseTransactionRepository> expenseTransactionRepositoryProvider) {
    return new GetActiveExpensesWithTransactionUseCase_Factory(expenseRepositoryProvider, userRepositoryProvider, pTransactionRepositoryProvider, gTransactionRepositoryProvider, expenseTransactionRepositoryProvider);
  }

  /**
   * Accepts already resolved repositories in the same order as get(), for construction outside the
   * injection graph.
   */
  public static GetActiveExpensesWithTransactionUseCase newInstance(
      ExpenseRepository expenseRepository, PVUserRepository userRepository,
      PTransactionRepository pTransactionRepository,
      GTransactionRepository gTransactionRepository,
      ExpenseTransactionRepository expenseTransactionRepository) {
    return new GetActiveExpensesWithTransactionUseCase(expenseRepository, userRepository, pTransactionRepository, gTransactionRepository, expenseTransactionRepository);
  }
}
