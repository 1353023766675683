/*
 * Supplies SyncGroupsUseCase instances to Dagger, each built around a GroupRepository taken from
 * the single provider held in repositoryProvider.
 */
package com.jalmenia.settlements.interactor.sync;

import com.jalmenia.settlements.repository.GroupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncGroupsUseCase_Factory implements Factory<SyncGroupsUseCase> {
  private final Provider<GroupRepository> repositoryProvider;

  public SyncGroupsUseCase_Factory(Provider<GroupRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call builds a new use case and asks the provider again, so no instance is cached here.
   */
  @Override
  public SyncGroupsUseCase get() {
    return new SyncGroupsUseCase(repositoryProvider.get());
  }

  public static SyncGroupsUseCase_Factory create(Provider<GroupRepository> repositoryProvider) {
    return new SyncGroupsUseCase_Factory(repositoryProvider);
  }

  public static SyncGroupsUseCase newInstance(GroupRepository repository) {
    return new SyncGroupsUseCase(repository);
  }
}
