/*
 * Assembles GetGroupsWithBalancesByPUserIdUseCase from Preferences plus group, virtual user and
 * group transaction repositories. The factory stores four providers. On each get() it resolves
 * them in the order preferences, groups, users, transactions. That is also the parameter order of
 * newInstance and of the use case constructor it calls.
 */
package com.jalmenia.settlements.interactor.group;

import com.jalmenia.settlements.repository.GTransactionRepository;
import com.jalmenia.settlements.repository.GVUserRepository;
import com.jalmenia.settlements.repository.GroupRepository;
import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGroupsWithBalancesByPUserIdUseCase_Factory implements Factory<GetGroupsWithBalancesByPUserIdUseCase> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<GVUserRepository> userRepositoryProvider;

  private final Provider<GTransactionRepository> transactionRepositoryProvider;

  public GetGroupsWithBalancesByPUserIdUseCase_Factory(Provider<Preferences> preferencesProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<GVUserRepository> userRepositoryProvider,
      Provider<GTransactionRepository> transactionRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
  }

  @Override
  public GetGroupsWithBalancesByPUserIdUseCase get() {
    // Preferences are resolved before any repository; a provider that throws prevents the later
    // ones from being called, and no use case is returned.
    return newInstance(preferencesProvider.get(), groupRepositoryProvider.get(), userRepositoryProvider.get(), transactionRepositoryProvider.get());
  }

  public static GetGroupsWithBalancesByPUserIdUseCase_Factory create(
      Provider<Preferences> preferencesProvider, Provider<GroupRepository> groupRepositoryProvider,
      Provider<GVUserRepository> userRepositoryProvider,
      Provider<GTransactionRepository> transactionRepositoryProvider) {
    return new GetGroupsWithBalancesByPUserIdUseCase_Factory(preferencesProvider, groupRepositoryProvider, userRepositoryProvider, transactionRepositoryProvider);
  }

  /**
   * Callers passing ready objects must keep this parameter order; all four parameters have
   * distinct types, so a mix-up fails to compile.
   */
  public static GetGroupsWithBalancesByPUserIdUseCase newInstance(Preferences preferences,
      GroupRepository groupRepository, GVUserRepository userRepository,
      GTransactionRepository transactionRepository) {
    return new GetGroupsWithBalancesByPUserIdUseCase(preferences, groupRepository, userRepository, transactionRepository);
  }
}
