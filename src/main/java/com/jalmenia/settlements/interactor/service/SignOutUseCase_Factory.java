/*
 * Creates SignOutUseCase objects from the clear manager, sync worker manager, global repository,
 * preferences and an Android Context. The constructor captures one Provider for each, and get()
 * invokes them in that order and hands the results to newInstance(), which calls the use case
 * constructor. create() is a static wrapper around the constructor. Unlike the sign-in and sign-up
 * use cases, this one receives no ErrorBundleFactory.
 */
package com.jalmenia.settlements.interactor.service;

import android.content.Context;

import com.jalmenia.settlements.repository.GlobalRepository;
import com.jalmenia.settlements.repository.Preferences;
import com.jalmenia.settlements.sync.SyncWorkerManager;
import com.jalmenia.settlements.util.ClearManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignOutUseCase_Factory implements Factory<SignOutUseCase> {
  private final Provider<ClearManager> clearManagerProvider;

  private final Provider<SyncWorkerManager> syncWorkerManagerProvider;

  private final Provider<GlobalRepository> globalRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Context is last here, whereas GoogleSignInUseCase_Factory takes it first, so keep each class's
   * own order when changing signatures.
   */
  private final Provider<Context> contextProvider;

  public SignOutUseCase_Factory(Provider<ClearManager> clearManagerProvider,
      Provider<SyncWorkerManager> syncWorkerManagerProvider,
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<Preferences> preferencesProvider, Provider<Context> contextProvider) {
    this.clearManagerProvider = clearManagerProvider;
    this.syncWorkerManagerProvider = syncWorkerManagerProvider;
    this.globalRepositoryProvider = globalRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SignOutUseCase get() {
    // Resolves the five providers once per call and returns a new SignOutUseCase; nothing is
    // cached between calls.
    return newInstance(clearManagerProvider.get(), syncWorkerManagerProvider.get(), globalRepositoryProvider.get(), preferencesProvider.get(), contextProvider.get());
  }

  public static SignOutUseCase_Factory create(Provider<ClearManager> clearManagerProvider,
      Provider<SyncWorkerManager> syncWorkerManagerProvider,
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<Preferences> preferencesProvider, Provider<Context> contextProvider) {
    return new SignOutUseCase_Factory(clearManagerProvider, syncWorkerManagerProvider, globalRepositoryProvider, preferencesProvider, contextProvider);
  }

  /**
   * The order must match the SignOutUseCase constructor, and get() depends on it.
   */
  public static SignOutUseCase newInstance(ClearManager clearManager,
      SyncWorkerManager syncWorkerManager, GlobalRepository globalRepository,
      Preferences preferences, Context context) {
    return new SignOutUseCase(clearManager, syncWorkerManager, globalRepository, preferences, context);
  }
}
