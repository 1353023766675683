/*
 * Supplies TransactionsCounter instances for Dagger injection. Five repository providers are
 * stored at construction, and each get() resolves all five and hands them to newInstance, which
 * calls the TransactionsCounter constructor. create() only wraps providers and resolves nothing,
 * so no repository is fetched until get() runs. The argument order, from the personal transaction
 * repository through to the group repository, is the same in the constructor, create(),
 * newInstance() and TransactionsCounter's own constructor, and must stay aligned across all of
 * them.
 */
package com.jalmenia.settlements.util;

import com.jalmenia.settlements.repository.ExpenseTransactionRepository;
import com.jalmenia.settlements.repository.GTransactionRepository;
import com.jalmenia.settlements.repository.GVUserRepository;
import com.jalmenia.settlements.repository.GroupRepository;
import com.jalmenia.settlements.repository.PTransactionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionsCounter_Factory implements Factory<TransactionsCounter> {
  /**
   * Each provider is held rather than its value, so the repository lookup is deferred to every
   * get() call.
   */
  private final Provider<PTransactionRepository> pTransactionsRepositoryProvider;

  private final Provider<GTransactionRepository> gTransactionsRepositoryProvider;

  private final Provider<ExpenseTransactionRepository> expenseTransactionRepositoryProvider;

  private final Provider<GVUserRepository> gvUserRepositoryProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  /**
   * Stores the five providers as given, without checking or resolving them.
   */
  public TransactionsCounter_Factory(
      Provider<PTransactionRepository> pTransactionsRepositoryProvider,
      Provider<GTransactionRepository> gTransactionsRepositoryProvider,
      Provider<ExpenseTransactionRepository> expenseTransactionRepositoryProvider,
      Provider<GVUserRepository> gvUserRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider) {
    this.pTransactionsRepositoryProvider = pTransactionsRepositoryProvider;
    this.gTransactionsRepositoryProvider = gTransactionsRepositoryProvider;
    this.expenseTransactionRepositoryProvider = expenseTransactionRepositoryProvider;
    this.gvUserRepositoryProvider = gvUserRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  @Override
  public TransactionsCounter get() {
    // Every call asks each provider again and builds a new TransactionsCounter, so whether
    // repositories are shared depends on what the providers return.
    return newInstance(
        pTransactionsRepositoryProvider.get(),
        gTransactionsRepositoryProvider.get(),
        expenseTransactionRepositoryProvider.get(),
        gvUserRepositoryProvider.get(),
        groupRepositoryProvider.get());
  }

  /**
   * Static entry point that only wraps the providers in a new factory; it resolves nothing, so it
   * has no repository-side effects.
   */
  public static TransactionsCounter_Factory create(
      Provider<PTransactionRepository> pTransactionRepositoryProvider,
      Provider<GTransactionRepository> gTransactionRepositoryProvider,
      Provider<ExpenseTransactionRepository> expenseTransactionRepositoryProvider,
      Provider<GVUserRepository> gvUserRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider) {
    return new TransactionsCounter_Factory(
        pTransactionRepositoryProvider,
        gTransactionRepositoryProvider,
        expenseTransactionRepositoryProvider,
        gvUserRepositoryProvider,
        groupRepositoryProvider);
  }

  /**
   * Skips the providers entirely and passes already-built repositories straight to the
   * TransactionsCounter constructor in the same five-argument order.
   */
  public static TransactionsCounter newInstance(
      PTransactionRepository pTransactionRepository,
      GTransactionRepository gTransactionRepository,
      ExpenseTransactionRepository expenseTransactionRepository,
      GVUserRepository gvUserRepository,
      GroupRepository groupRepository) {
    return new TransactionsCounter(
        pTransactionRepository,
        gTransactionRepository,
        expenseTransactionRepository,
        gvUserRepository,
        groupRepository);
  }
}
