/*
 * Produces GetUserStatusUseCase objects from five dependencies: a network helper, the
 * PVUserRepository, the service repository, preferences and the error bundle factory. The
 * constructor stores a Provider for each, and they are invoked only inside get(), which passes
 * their results in that same order to newInstance(). create() wraps the constructor, and
 * newInstance() builds directly from already-resolved objects.
 */
package com.jalmenia.settlements.interactor.service;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.network.NetworkHelper;
import com.jalmenia.settlements.repository.PVUserRepository;
import com.jalmenia.settlements.repository.Preferences;
import com.jalmenia.settlements.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserStatusUseCase_Factory implements Factory<GetUserStatusUseCase> {
  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<PVUserRepository> pvUserRepositoryProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  /**
   * Only assigns fields and calls no provider, so constructing the factory triggers no lookup of
   * the network helper or the repositories.
   */
  public GetUserStatusUseCase_Factory(Provider<NetworkHelper> networkHelperProvider,
      Provider<PVUserRepository> pvUserRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.networkHelperProvider = networkHelperProvider;
    this.pvUserRepositoryProvider = pvUserRepositoryProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public GetUserStatusUseCase get() {
    // Each call resolves the five providers left to right and returns a new use case, so two calls
    // give two distinct GetUserStatusUseCase objects.
    return newInstance(networkHelperProvider.get(), pvUserRepositoryProvider.get(), serviceRepositoryProvider.get(), preferencesProvider.get(), errorBundleFactoryProvider.get());
  }

  public static GetUserStatusUseCase_Factory create(
      Provider<NetworkHelper> networkHelperProvider,
      Provider<PVUserRepository> pvUserRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new GetUserStatusUseCase_Factory(networkHelperProvider, pvUserRepositoryProvider, serviceRepositoryProvider, preferencesProvider, errorBundleFactoryProvider);
  }

  /**
   * The parameter order mirrors the use case constructor, and get() relies on it when forwarding
   * resolved values.
   */
  public static GetUserStatusUseCase newInstance(NetworkHelper networkHelper,
      PVUserRepository pvUserRepository, ServiceRepository serviceRepository,
      Preferences preferences, ErrorBundleFactory errorBundleFactory) {
    return new GetUserStatusUseCase(networkHelper, pvUserRepository, serviceRepository, preferences, errorBundleFactory);
  }
}
