package com.jalmenia.settlements.interactor.group;

import com.jalmenia.settlements.repository.GroupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds GetGroupUseCase from the group repository provider. No instance is kept, so two get()
 * calls give two separate use cases.
 */
public final class GetGroupUseCase_Factory implements Factory<GetGroupUseCase> {
  private final Provider<GroupRepository> repositoryProvider;

  public GetGroupUseCase_Factory(Provider<GroupRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetGroupUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetGroupUseCase_Factory create(Provider<GroupRepository> repositoryProvider) {
    return new GetGroupUseCase_Factory(repositoryProvider);
  }

  public static GetGroupUseCase newInstance(GroupRepository repository) {
    return new GetGroupUseCase(repository);
  }
}
