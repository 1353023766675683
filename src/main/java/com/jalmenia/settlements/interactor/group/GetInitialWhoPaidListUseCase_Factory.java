/*
 * Builds GetInitialWhoPaidListUseCase from a GVUserRepository and a GroupRepository. Unlike the
 * other factories here that take both types, this one puts the user repository first. That order
 * is kept in the fields, get(), create and newInstance.
 */
package com.jalmenia.settlements.interactor.group;

import com.jalmenia.settlements.repository.GVUserRepository;
import com.jalmenia.settlements.repository.GroupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetInitialWhoPaidListUseCase_Factory implements Factory<GetInitialWhoPaidListUseCase> {
  private final Provider<GVUserRepository> userRepositoryProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  public GetInitialWhoPaidListUseCase_Factory(Provider<GVUserRepository> userRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  @Override
  public GetInitialWhoPaidListUseCase get() {
    // The user provider is therefore called before the group provider, and a failure in it means
    // the group provider is never asked.
    return newInstance(userRepositoryProvider.get(), groupRepositoryProvider.get());
  }

  public static GetInitialWhoPaidListUseCase_Factory create(
      Provider<GVUserRepository> userRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider) {
    return new GetInitialWhoPaidListUseCase_Factory(userRepositoryProvider, groupRepositoryProvider);
  }

  public static GetInitialWhoPaidListUseCase newInstance(GVUserRepository userRepository,
      GroupRepository groupRepository) {
    return new GetInitialWhoPaidListUseCase(userRepository, groupRepository);
  }
}
