/*
 * Supplies SyncGroupsWorker.Factory objects, each built around a SyncGroupsUseCase that is taken
 * from the provider at the moment get runs.
 */
package com.jalmenia.settlements.di.impl.sync;

import com.jalmenia.settlements.interactor.sync.SyncGroupsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncGroupsWorker_Factory_Factory implements Factory<SyncGroupsWorker.Factory> {
  private final Provider<SyncGroupsUseCase> syncGroupsUseCaseProvider;

  public SyncGroupsWorker_Factory_Factory(
      Provider<SyncGroupsUseCase> syncGroupsUseCaseProvider) {
    this.syncGroupsUseCaseProvider = syncGroupsUseCaseProvider;
  }

  @Override
  public SyncGroupsWorker.Factory get() {
    return newInstance(syncGroupsUseCaseProvider.get());
  }

  public static SyncGroupsWorker_Factory_Factory create(
      Provider<SyncGroupsUseCase> syncGroupsUseCaseProvider) {
    // Only stores the provider; no use case is requested until get is called.
    return new SyncGroupsWorker_Factory_Factory(syncGroupsUseCaseProvider);
  }

  /**
   * Static, so a caller that already holds a use case can build the Factory without going through
   * a provider.
   */
  public static SyncGroupsWorker.Factory newInstance(SyncGroupsUseCase syncGroupsUseCase) {
    return new SyncGroupsWorker.Factory(syncGroupsUseCase);
  }
}
