/*
 * Supplies SyncPersonalUseCase instances to Dagger, each wrapping a PVUserRepository obtained from
 * the one stored provider.
 */
package com.jalmenia.settlements.interactor.sync;

import com.jalmenia.settlements.repository.PVUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncPersonalUseCase_Factory implements Factory<SyncPersonalUseCase> {
  private final Provider<PVUserRepository> repositoryProvider;

  public SyncPersonalUseCase_Factory(Provider<PVUserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Nothing is cached here: every call constructs a new use case and asks the provider again, so
   * whether the repository is shared is decided by that provider's binding.
   */
  @Override
  public SyncPersonalUseCase get() {
    return new SyncPersonalUseCase(repositoryProvider.get());
  }

  public static SyncPersonalUseCase_Factory create(Provider<PVUserRepository> repositoryProvider) {
    return new SyncPersonalUseCase_Factory(repositoryProvider);
  }

  public static SyncPersonalUseCase newInstance(PVUserRepository repository) {
    return new SyncPersonalUseCase(repository);
  }
}
