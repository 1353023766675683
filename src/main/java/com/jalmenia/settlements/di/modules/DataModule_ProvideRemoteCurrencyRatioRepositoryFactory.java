/*
 * Supplies a CurrencyRatioRepository on demand by having DataModule build one from an ApiService.
 * get() pulls the ApiService from its Provider and hands both to the static provide method, which
 * rejects a null result.
 */
package com.jalmenia.settlements.di.modules;

import com.jalmenia.settlements.di.impl.api.ApiService;
import com.jalmenia.settlements.repository.CurrencyRatioRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideRemoteCurrencyRatioRepositoryFactory implements Factory<CurrencyRatioRepository> {
  /**
   * The module's provideRemoteCurrencyRatioRepository does the construction, and it is called
   * again on every get().
   */
  private final DataModule module;

  private final Provider<ApiService> apiProvider;

  public DataModule_ProvideRemoteCurrencyRatioRepositoryFactory(DataModule module,
      Provider<ApiService> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public CurrencyRatioRepository get() {
    // Nothing is cached here, so each call fetches the ApiService from the provider and asks the
    // module again.
    return provideRemoteCurrencyRatioRepository(module, apiProvider.get());
  }

  public static DataModule_ProvideRemoteCurrencyRatioRepositoryFactory create(DataModule module,
      Provider<ApiService> apiProvider) {
    return new DataModule_ProvideRemoteCurrencyRatioRepositoryFactory(module, apiProvider);
  }

  public static CurrencyRatioRepository provideRemoteCurrencyRatioRepository(DataModule instance,
      ApiService api) {
    return Preconditions.checkNotNull(instance.provideRemoteCurrencyRatioRepository(api),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
