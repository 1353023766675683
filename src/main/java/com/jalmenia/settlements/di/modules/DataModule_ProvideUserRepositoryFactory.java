/*
 * Supplies a UserRepository that DataModule builds from four dependencies: an Android Context, an
 * AppDatabase, an ApiService and an InternalFileProvider. The constructor only stores the module
 * and the four Providers. Nothing is resolved until get(), which pulls each dependency and
 * forwards them to the static provide method. That method calls the module and throws a
 * NullPointerException if it returns null.
 */
package com.jalmenia.settlements.di.modules;

import android.content.Context;

import com.jalmenia.settlements.db.AppDatabase;
import com.jalmenia.settlements.di.impl.api.ApiService;
import com.jalmenia.settlements.file.InternalFileProvider;
import com.jalmenia.settlements.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * Despite the name, this holds a Provider of InternalFileProvider, not the file provider itself,
   * so get() must call get() on it to obtain one.
   */
  private final Provider<InternalFileProvider> internalFileProvider;

  public DataModule_ProvideUserRepositoryFactory(DataModule module,
      Provider<Context> contextProvider, Provider<AppDatabase> databaseProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<InternalFileProvider> internalFileProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.internalFileProvider = internalFileProvider;
  }

  @Override
  public UserRepository get() {
    // Dependencies resolve in the order context, database, API service, file provider, and every
    // call repeats all four lookups.
    return provideUserRepository(module, contextProvider.get(), databaseProvider.get(), apiServiceProvider.get(), internalFileProvider.get());
  }

  public static DataModule_ProvideUserRepositoryFactory create(DataModule module,
      Provider<Context> contextProvider, Provider<AppDatabase> databaseProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<InternalFileProvider> internalFileProvider) {
    return new DataModule_ProvideUserRepositoryFactory(module, contextProvider, databaseProvider, apiServiceProvider, internalFileProvider);
  }

  public static UserRepository provideUserRepository(DataModule instance, Context context,
      AppDatabase db, ApiService apiService, InternalFileProvider internalFileProvider) {
    return Preconditions.checkNotNull(instance.provideUserRepository(context, db, apiService, internalFileProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
