/*
 * Creates SyncWorkerManagerImpl objects from an Android Context that the provider hands out on
 * each get call.
 */
package com.jalmenia.settlements.di.impl.sync;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncWorkerManagerImpl_Factory implements Factory<SyncWorkerManagerImpl> {
  private final Provider<Context> contextProvider;

  public SyncWorkerManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SyncWorkerManagerImpl get() {
    return newInstance(contextProvider.get());
  }

  public static SyncWorkerManagerImpl_Factory create(Provider<Context> contextProvider) {
    return new SyncWorkerManagerImpl_Factory(contextProvider);
  }

  /**
   * Builds the manager directly from a Context the caller already has, bypassing the provider.
   */
  public static SyncWorkerManagerImpl newInstance(Context context) {
    return new SyncWorkerManagerImpl(context);
  }
}
