/*
 * Supplies a TransfersRepository that DataModule builds from an AppDatabase alone. On each call,
 * get() fetches the database from its Provider and passes it, with the module, to the static
 * provide method, which refuses a null return.
 */
package com.jalmenia.settlements.di.modules;

import com.jalmenia.settlements.db.AppDatabase;
import com.jalmenia.settlements.repository.TransfersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideTransferRepositoryFactory implements Factory<TransfersRepository> {
  private final DataModule module;

  /**
   * Read only inside get(), so the database is not resolved until a repository is first requested.
   */
  private final Provider<AppDatabase> databaseProvider;

  public DataModule_ProvideTransferRepositoryFactory(DataModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TransfersRepository get() {
    return provideTransferRepository(module, databaseProvider.get());
  }

  public static DataModule_ProvideTransferRepositoryFactory create(DataModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DataModule_ProvideTransferRepositoryFactory(module, databaseProvider);
  }

  public static TransfersRepository provideTransferRepository(DataModule instance, AppDatabase db) {
    return Preconditions.checkNotNull(instance.provideTransferRepository(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
