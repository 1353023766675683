/*
 * Supplies a ServiceRepository that DataModule builds from an ApiService and an AppDatabase. get()
 * resolves both Providers, then the static provide method calls the module and turns a null result
 * into a NullPointerException with a fixed message.
 */
package com.jalmenia.settlements.di.modules;

import com.jalmenia.settlements.db.AppDatabase;
import com.jalmenia.settlements.di.impl.api.ApiService;
import com.jalmenia.settlements.repository.ServiceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideServiceRepositoryFactory implements Factory<ServiceRepository> {
  private final DataModule module;

  private final Provider<ApiService> apiProvider;

  private final Provider<AppDatabase> databaseProvider;

  public DataModule_ProvideServiceRepositoryFactory(DataModule module,
      Provider<ApiService> apiProvider, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ServiceRepository get() {
    // Arguments are evaluated left to right, so the ApiService is fetched before the AppDatabase;
    // if either provider throws, the module is never called.
    return provideServiceRepository(module, apiProvider.get(), databaseProvider.get());
  }

  public static DataModule_ProvideServiceRepositoryFactory create(DataModule module,
      Provider<ApiService> apiProvider, Provider<AppDatabase> databaseProvider) {
    return new DataModule_ProvideServiceRepositoryFactory(module, apiProvider, databaseProvider);
  }

  /**
   * Callers can use this directly with ready instances and skip the providers; a null from the
   * module still fails the checkNotNull below.
   */
  public static ServiceRepository provideServiceRepository(DataModule instance, ApiService api,
      AppDatabase db) {
    return Preconditions.checkNotNull(instance.provideServiceRepository(api, db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
