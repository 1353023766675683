/*
 * Supplies a CurrencyRatioRepository that DataModule.provideAssetsCurrencyRatioRepository builds
 * from a Context; get takes the Context from its provider and passes it, with the module, to the
 * static method, which rejects null.
 */
package com.jalmenia.settlements.di.modules;

import android.content.Context;

import com.jalmenia.settlements.repository.CurrencyRatioRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideAssetsCurrencyRatioRepositoryFactory implements Factory<CurrencyRatioRepository> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideAssetsCurrencyRatioRepositoryFactory(DataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CurrencyRatioRepository get() {
    // Each call asks the module again; this class itself caches nothing.
    return provideAssetsCurrencyRatioRepository(module, contextProvider.get());
  }

  public static DataModule_ProvideAssetsCurrencyRatioRepositoryFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_ProvideAssetsCurrencyRatioRepositoryFactory(module, contextProvider);
  }

  public static CurrencyRatioRepository provideAssetsCurrencyRatioRepository(DataModule instance,
      Context context) {
    // The module's return value is checked before use; null throws a NullPointerException with the
    // message below instead of reaching the caller.
    return Preconditions.checkNotNull(instance.provideAssetsCurrencyRatioRepository(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
