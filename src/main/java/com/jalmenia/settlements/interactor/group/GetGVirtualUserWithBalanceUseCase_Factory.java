/*
 * Assembles GetGVirtualUserWithBalanceUseCase from three repositories: group, virtual user and
 * group transaction. The constructor only stores the three providers and resolves nothing. get()
 * fetches one object from each provider and forwards them to newInstance, which calls the use case
 * constructor with the same argument order. create() is a static equivalent of the constructor.
 */
package com.jalmenia.settlements.interactor.group;

import com.jalmenia.settlements.repository.GTransactionRepository;
import com.jalmenia.settlements.repository.GVUserRepository;
import com.jalmenia.settlements.repository.GroupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The three provider fields follow the parameter order of the use case constructor.
 */
public final class GetGVirtualUserWithBalanceUseCase_Factory implements Factory<GetGVirtualUserWithBalanceUseCase> {
  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<GVUserRepository> gvUserRepositoryProvider;

  private final Provider<GTransactionRepository> transactionRepositoryProvider;

  public GetGVirtualUserWithBalanceUseCase_Factory(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<GVUserRepository> gvUserRepositoryProvider,
      Provider<GTransactionRepository> transactionRepositoryProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.gvUserRepositoryProvider = gvUserRepositoryProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
  }

  @Override
  public GetGVirtualUserWithBalanceUseCase get() {
    // Java evaluates arguments left to right, so the group repository is requested first, then the
    // user and transaction repositories; a provider that throws stops the call before the later
    // ones run and no use case is returned.
    return newInstance(groupRepositoryProvider.get(), gvUserRepositoryProvider.get(), transactionRepositoryProvider.get());
  }

  public static GetGVirtualUserWithBalanceUseCase_Factory create(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<GVUserRepository> gvUserRepositoryProvider,
      Provider<GTransactionRepository> transactionRepositoryProvider) {
    return new GetGVirtualUserWithBalanceUseCase_Factory(groupRepositoryProvider, gvUserRepositoryProvider, transactionRepositoryProvider);
  }

  public static GetGVirtualUserWithBalanceUseCase newInstance(GroupRepository groupRepository,
      GVUserRepository gvUserRepository, GTransactionRepository transactionRepository) {
    return new GetGVirtualUserWithBalanceUseCase(groupRepository, gvUserRepository, transactionRepository);
  }
}
