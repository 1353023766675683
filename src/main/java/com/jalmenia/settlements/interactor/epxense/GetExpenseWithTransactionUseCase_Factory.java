/*
 * Produces GetExpenseWithTransactionUseCase objects from five repository providers: expenses, PV
 * users, P and G transactions, and expense transactions. The providers are captured at
 * construction and called only inside get(), which forwards their values by position into a new
 * use case on each call. create is a static wrapper around the constructor, and newInstance takes
 * the five repositories directly.
 */
package com.jalmenia.settlements.interactor.epxense;

import com.jalmenia.settlements.repository.ExpenseRepository;
import com.jalmenia.settlements.repository.ExpenseTransactionRepository;
import com.jalmenia.settlements.repository.GTransactionRepository;
import com.jalmenia.settlements.repository.PTransactionRepository;
import com.jalmenia.settlements.repository.PVUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetExpenseWithTransactionUseCase_Factory implements Factory<GetExpenseWithTransactionUseCase> {
  private final Provider<ExpenseRepository> expenseRepositoryProvider;

  /**
   * Typed as a PVUserRepository provider; its value is passed as the second constructor argument.
   */
  private final Provider<PVUserRepository> userRepositoryProvider;

  private final Provider<PTransactionRepository> pTransactionRepositoryProvider;

  private final Provider<GTransactionRepository> gTransactionRepositoryProvider;

  private final Provider<ExpenseTransactionRepository> expenseTransactionRepositoryProvider;

  /**
   * Only assigns fields. No repository is created or looked up until get() runs.
   */
  public GetExpenseWithTransactionUseCase_Factory(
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
  public GetExpenseWithTransactionUseCase get() {
    // The five provider calls run left to right in constructor order. Reordering them here without
    // changing the use case's constructor would hand repositories to the wrong parameters, and the
    // compiler would reject it, because each type is different.
    return new GetExpenseWithTransactionUseCase(expenseRepositoryProvider.get(), userRepositoryProvider.get(), pTransactionRepositoryProvider.get(), gTransactionRepositoryProvider.get(), expenseTransactionRepositoryProvider.get());
  }

  /**
   * Equivalent to the public constructor; it takes the five providers in the same sequence.
   */
  public static GetExpenseWithTransactionUseCase_Factory create(
      Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<PVUserRepository> userRepositoryProvider,
      Provider<PTransactionRepository> pTransactionRepositoryProvider,
      Provider<GTransactionRepository> gTransactionRepositoryProvider,
      Provider<ExpenseTransactionRepository> expenseTransactionRepositoryProvider) {
    return new GetExpenseWithTransactionUseCase_Factory(expenseRepositoryProvider, userRepositoryProvider, pTransactionRepositoryProvider, gTransactionRepositoryProvider, expenseTransactionRepositoryProvider);
  }

  /**
   * Builds the use case from repositories the caller already holds. No provider is involved, so
   * nothing here triggers Dagger lookups.
   */
  public static GetExpenseWithTransactionUseCase newInstance(ExpenseRepository expenseRepository,
      PVUserRepository userRepository, PTransactionRepository pTransactionRepository,
      GTransactionRepository gTransactionRepository,
      ExpenseTransactionRepository expenseTransactionRepository) {
    return new GetExpenseWithTransactionUseCase(expenseRepository, userRepository, pTransactionRepository, gTransactionRepository, expenseTransactionRepository);
  }
}
