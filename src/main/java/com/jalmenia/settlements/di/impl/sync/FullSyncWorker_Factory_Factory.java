/*
 * Supplies FullSyncWorker.Factory objects to the dependency graph: get pulls a FullSyncUseCase
 * from its provider and hands it to the Factory constructor through newInstance.
 */
package com.jalmenia.settlements.di.impl.sync;

import com.jalmenia.settlements.interactor.sync.FullSyncUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FullSyncWorker_Factory_Factory implements Factory<FullSyncWorker.Factory> {
  private final Provider<FullSyncUseCase> fullSyncUseCaseProvider;

  public FullSyncWorker_Factory_Factory(Provider<FullSyncUseCase> fullSyncUseCaseProvider) {
    this.fullSyncUseCaseProvider = fullSyncUseCaseProvider;
  }

  @Override
  public FullSyncWorker.Factory get() {
    // Nothing is cached here; each call yields a new Factory, and the use case is fetched only
    // now, not when this object is built.
    return newInstance(fullSyncUseCaseProvider.get());
  }

  public static FullSyncWorker_Factory_Factory create(
      Provider<FullSyncUseCase> fullSyncUseCaseProvider) {
    return new FullSyncWorker_Factory_Factory(fullSyncUseCaseProvider);
  }

  public static FullSyncWorker.Factory newInstance(FullSyncUseCase fullSyncUseCase) {
    return new FullSyncWorker.Factory(fullSyncUseCase);
  }
}
