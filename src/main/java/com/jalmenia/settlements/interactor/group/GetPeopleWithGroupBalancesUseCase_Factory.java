/*
 * Supplies GetPeopleWithGroupBalancesUseCase objects through Dagger's Factory interface, building
 * each one from a group repository, a user repository and a transaction repository. The
 * constructor only stores the three providers. None of them is asked for a value until get() runs,
 * so the repositories are resolved when a use case is requested rather than when the factory is
 * built. create() is a static route to the same constructor. newInstance() skips the providers for
 * callers that already hold the repositories.
 */
package com.jalmenia.settlements.interactor.group;

import com.jalmenia.settlements.repository.GTransactionRepository;
import com.jalmenia.settlements.repository.GVUserRepository;
import com.jalmenia.settlements.repository.GroupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPeopleWithGroupBalancesUseCase_Factory implements Factory<GetPeopleWithGroupBalancesUseCase> {
  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<GVUserRepository> userRepositoryProvider;

  private final Provider<GTransactionRepository> transactionRepositoryProvider;

  public GetPeopleWithGroupBalancesUseCase_Factory(Provider<GroupRepository> groupRepositoryProvider,
      Provider<GVUserRepository> userRepositoryProvider,
      Provider<GTransactionRepository> transactionRepositoryProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
  }

  @Override
  public GetPeopleWithGroupBalancesUseCase get() {
    // Every call makes a new use case. Arguments go in the constructor's order (group, user,
    // transaction repository), and each provider's get() runs once per call.
    return new GetPeopleWithGroupBalancesUseCase(groupRepositoryProvider.get(), userRepositoryProvider.get(), transactionRepositoryProvider.get());
  }

  public static GetPeopleWithGroupBalancesUseCase_Factory create(Provider<GroupRepository> groupRepositoryProvider,
      Provider<GVUserRepository> userRepositoryProvider,
      Provider<GTransactionRepository> transactionRepositoryProvider) {
    return new GetPeopleWithGroupBalancesUseCase_Factory(groupRepositoryProvider, userRepositoryProvider, transactionRepositoryProvider);
  }

  /** Proxies {@link GetPeopleWithGroupBalancesUseCase#GetPeopleWithGroupBalancesUseCase(GroupRepository, GVUserRepository, GTransactionRepository)}. */
  public static GetPeopleWithGroupBalancesUseCase newInstance(
      GroupRepository groupRepository,
      GVUserRepository userRepository,
      GTransactionRepository transactionRepository) {
    // Does the same construction as get() but takes ready instances, so no provider is touched.
    return new GetPeopleWithGroupBalancesUseCase(groupRepository, userRepository, transactionRepository);
  }
}
