/*
 * Builds GetInfoListUseCase objects on demand from two providers, one for the info repository and
 * one for the error bundle factory. The providers are stored when the factory is made and are only
 * resolved inside get().
 */
package com.jalmenia.settlements.interactor.info;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.InfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetInfoListUseCase_Factory implements Factory<GetInfoListUseCase> {
  private final Provider<InfoRepository> infoRepositoryProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  public GetInfoListUseCase_Factory(Provider<InfoRepository> infoRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.infoRepositoryProvider = infoRepositoryProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public GetInfoListUseCase get() {
    // A new use case is created on every call, with the repository resolved before the error
    // bundle factory. If either provider throws, no use case is returned.
    return new GetInfoListUseCase(infoRepositoryProvider.get(), errorBundleFactoryProvider.get());
  }

  public static GetInfoListUseCase_Factory create(Provider<InfoRepository> infoRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new GetInfoListUseCase_Factory(infoRepositoryProvider, errorBundleFactoryProvider);
  }

  /**
   * Bypasses the providers and constructs the use case directly from the given values.
   */
  public static GetInfoListUseCase newInstance(InfoRepository infoRepository,
      ErrorBundleFactory errorBundleFactory) {
    return new GetInfoListUseCase(infoRepository, errorBundleFactory);
  }
}
