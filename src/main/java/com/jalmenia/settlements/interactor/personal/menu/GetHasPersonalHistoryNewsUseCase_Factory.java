/*
 * Supplies GetHasPersonalHistoryNewsUseCase objects to Dagger from a transaction repository
 * provider and an error bundle factory provider. The providers are stored at construction, and
 * get() resolves both before passing them to newInstance(), which calls the use case constructor.
 */
package com.jalmenia.settlements.interactor.personal.menu;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.PTransactionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetHasPersonalHistoryNewsUseCase_Factory implements Factory<GetHasPersonalHistoryNewsUseCase> {
  private final Provider<PTransactionRepository> pTransactionRepositoryProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  public GetHasPersonalHistoryNewsUseCase_Factory(
      Provider<PTransactionRepository> pTransactionRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.pTransactionRepositoryProvider = pTransactionRepositoryProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public GetHasPersonalHistoryNewsUseCase get() {
    // Each call creates a new use case. The transaction repository is resolved before the error
    // bundle factory.
    return newInstance(pTransactionRepositoryProvider.get(), errorBundleFactoryProvider.get());
  }

  public static GetHasPersonalHistoryNewsUseCase_Factory create(
      Provider<PTransactionRepository> pTransactionRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    // Equivalent to the constructor. Neither provider is called or checked until get() runs.
    return new GetHasPersonalHistoryNewsUseCase_Factory(pTransactionRepositoryProvider, errorBundleFactoryProvider);
  }

  public static GetHasPersonalHistoryNewsUseCase newInstance(
      PTransactionRepository pTransactionRepository, ErrorBundleFactory errorBundleFactory) {
    return new GetHasPersonalHistoryNewsUseCase(pTransactionRepository, errorBundleFactory);
  }
}
