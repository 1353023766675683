/*
 * Builds GetHasNewsUseCase from a GTransactionRepository and an ErrorBundleFactory. The two
 * providers are stored at construction. Each get() resolves both, transaction repository first,
 * and passes them to newInstance.
 */
package com.jalmenia.settlements.interactor.group;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.GTransactionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetHasNewsUseCase_Factory implements Factory<GetHasNewsUseCase> {
  private final Provider<GTransactionRepository> gTransactionRepositoryProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  public GetHasNewsUseCase_Factory(Provider<GTransactionRepository> gTransactionRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.gTransactionRepositoryProvider = gTransactionRepositoryProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public GetHasNewsUseCase get() {
    return newInstance(gTransactionRepositoryProvider.get(), errorBundleFactoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, giving an equivalent factory for the same two
   * providers.
   */
  public static GetHasNewsUseCase_Factory create(
      Provider<GTransactionRepository> gTransactionRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new GetHasNewsUseCase_Factory(gTransactionRepositoryProvider, errorBundleFactoryProvider);
  }

  /**
   * Direct construction path that get() also uses; no Provider is involved here.
   */
  public static GetHasNewsUseCase newInstance(GTransactionRepository gTransactionRepository,
      ErrorBundleFactory errorBundleFactory) {
    return new GetHasNewsUseCase(gTransactionRepository, errorBundleFactory);
  }
}
