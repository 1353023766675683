/*
 * Supplies ImportFullDataUseCase instances to Dagger by taking a global repository and an
 * error-bundle factory from two providers and passing them, in that order, to the use case's
 * constructor.
 */
package com.jalmenia.settlements.interactor.sync;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.GlobalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImportFullDataUseCase_Factory implements Factory<ImportFullDataUseCase> {
  private final Provider<GlobalRepository> globalRepositoryProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  public ImportFullDataUseCase_Factory(
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.globalRepositoryProvider = globalRepositoryProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  /**
   * Returns a new use case on every call. The repository provider is asked before the error-bundle
   * provider, matching the constructor's parameter order.
   */
  @Override
  public ImportFullDataUseCase get() {
    return new ImportFullDataUseCase(globalRepositoryProvider.get(), errorBundleFactoryProvider.get());
  }

  public static ImportFullDataUseCase_Factory create(
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new ImportFullDataUseCase_Factory(globalRepositoryProvider, errorBundleFactoryProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold both dependencies.
   */
  public static ImportFullDataUseCase newInstance(
      GlobalRepository globalRepository, ErrorBundleFactory errorBundleFactory) {
    return new ImportFullDataUseCase(globalRepository, errorBundleFactory);
  }
}
