/*
 * Supplies GetLinkUseCase instances built from a dynamic-link repository, preferences and the
 * service repository. The three Providers are captured at construction and resolved together in
 * get(), which forwards them to newInstance(). create() and newInstance() are static routes to the
 * factory and to a direct build.
 */
package com.jalmenia.settlements.interactor.service;

import com.jalmenia.settlements.repository.DynamicLinkRepository;
import com.jalmenia.settlements.repository.Preferences;
import com.jalmenia.settlements.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLinkUseCase_Factory implements Factory<GetLinkUseCase> {
  /**
   * Listed first because the use case constructor takes the dynamic-link repository before
   * preferences and the service repository, and both newInstance() and get() keep that order.
   */
  private final Provider<DynamicLinkRepository> dynamicLinkRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  public GetLinkUseCase_Factory(Provider<DynamicLinkRepository> dynamicLinkRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ServiceRepository> serviceRepositoryProvider) {
    this.dynamicLinkRepositoryProvider = dynamicLinkRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
  }

  @Override
  public GetLinkUseCase get() {
    // Returns a new GetLinkUseCase per call, and the factory keeps no reference to what it
    // returns.
    return newInstance(dynamicLinkRepositoryProvider.get(), preferencesProvider.get(), serviceRepositoryProvider.get());
  }

  public static GetLinkUseCase_Factory create(
      Provider<DynamicLinkRepository> dynamicLinkRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ServiceRepository> serviceRepositoryProvider) {
    return new GetLinkUseCase_Factory(dynamicLinkRepositoryProvider, preferencesProvider, serviceRepositoryProvider);
  }

  public static GetLinkUseCase newInstance(DynamicLinkRepository dynamicLinkRepository,
      Preferences preferences, ServiceRepository serviceRepository) {
    return new GetLinkUseCase(dynamicLinkRepository, preferences, serviceRepository);
  }
}
