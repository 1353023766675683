/*
 * Supplies SyncPersonalWorker.Factory objects: get fetches a SyncPersonalUseCase from its provider
 * and passes it to newInstance, which calls the Factory constructor.
 */
package com.jalmenia.settlements.di.impl.sync;

import com.jalmenia.settlements.interactor.sync.SyncPersonalUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncPersonalWorker_Factory_Factory implements Factory<SyncPersonalWorker.Factory> {
  /**
   * Held instead of a use case, so the dependency is resolved lazily, once per get call.
   */
  private final Provider<SyncPersonalUseCase> syncPersonalUseCaseProvider;

  public SyncPersonalWorker_Factory_Factory(
      Provider<SyncPersonalUseCase> syncPersonalUseCaseProvider) {
    this.syncPersonalUseCaseProvider = syncPersonalUseCaseProvider;
  }

  @Override
  public SyncPersonalWorker.Factory get() {
    // Returns a new Factory on each call; any reuse of a single Factory has to come from outside
    // this class.
    return newInstance(syncPersonalUseCaseProvider.get());
  }

  public static SyncPersonalWorker_Factory_Factory create(
      Provider<SyncPersonalUseCase> syncPersonalUseCaseProvider) {
    return new SyncPersonalWorker_Factory_Factory(syncPersonalUseCaseProvider);
  }

  public static SyncPersonalWorker.Factory newInstance(SyncPersonalUseCase syncPersonalUseCase) {
    return new SyncPersonalWorker.Factory(syncPersonalUseCase);
  }
}
