/*
 * Supplies GetGroupsByGUserIdUseCase objects, which depend only on a GroupRepository. get()
 * resolves the stored provider and builds the use case through newInstance.
 */
package com.jalmenia.settlements.interactor.group;

import com.jalmenia.settlements.repository.GroupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGroupsByGUserIdUseCase_Factory implements Factory<GetGroupsByGUserIdUseCase> {
  private final Provider<GroupRepository> groupRepositoryProvider;

  public GetGroupsByGUserIdUseCase_Factory(Provider<GroupRepository> groupRepositoryProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  @Override
  public GetGroupsByGUserIdUseCase get() {
    // Returns a new use case on every call, even when the repository behind the provider is
    // shared.
    return newInstance(groupRepositoryProvider.get());
  }

  public static GetGroupsByGUserIdUseCase_Factory create(
      Provider<GroupRepository> groupRepositoryProvider) {
    return new GetGroupsByGUserIdUseCase_Factory(groupRepositoryProvider);
  }

  public static GetGroupsByGUserIdUseCase newInstance(GroupRepository groupRepository) {
    return new GetGroupsByGUserIdUseCase(groupRepository);
  }
}
