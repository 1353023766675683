/*
 * Assembles GetPremiumFeaturesUseCase objects for Dagger from four providers: features repository,
 * user-status use case, service repository and preferences. The factory holds only the providers,
 * so a graph can hand it out before any of these exist; the dependencies are obtained when get is
 * invoked. GetUserStatusUseCase is itself a use case, so producing this one may cause that one to
 * be built through its own provider.
 */
package com.jalmenia.settlements.interactor.features;

import com.jalmenia.settlements.interactor.service.GetUserStatusUseCase;
import com.jalmenia.settlements.repository.FeaturesRepository;
import com.jalmenia.settlements.repository.Preferences;
import com.jalmenia.settlements.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPremiumFeaturesUseCase_Factory implements Factory<GetPremiumFeaturesUseCase> {
  private final Provider<FeaturesRepository> featuresRepositoryProvider;

  private final Provider<GetUserStatusUseCase> getUserStatusUseCaseProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  public GetPremiumFeaturesUseCase_Factory(
      Provider<FeaturesRepository> featuresRepositoryProvider,
      Provider<GetUserStatusUseCase> getUserStatusUseCaseProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    this.featuresRepositoryProvider = featuresRepositoryProvider;
    this.getUserStatusUseCaseProvider = getUserStatusUseCaseProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public GetPremiumFeaturesUseCase get() {
    // Providers are queried in constructor order, features repository first and preferences last;
    // if an earlier provider throws, the later ones are never asked and no use case is returned.
    return new GetPremiumFeaturesUseCase(
        featuresRepositoryProvider.get(),
        getUserStatusUseCaseProvider.get(),
        serviceRepositoryProvider.get(),
        preferencesProvider.get());
  }

  public static GetPremiumFeaturesUseCase_Factory create(
      Provider<FeaturesRepository> featuresRepositoryProvider,
      Provider<GetUserStatusUseCase> getUserStatusUseCaseProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    return new GetPremiumFeaturesUseCase_Factory(
        featuresRepositoryProvider,
        getUserStatusUseCaseProvider,
        serviceRepositoryProvider,
        preferencesProvider);
  }

  /**
   * Passes its four arguments straight to the constructor in the same order as get, for callers
   * outside the provider path.
   */
  public static GetPremiumFeaturesUseCase newInstance(
      FeaturesRepository featuresRepository,
      GetUserStatusUseCase getUserStatusUseCase,
      ServiceRepository serviceRepository,
      Preferences preferences) {
    return new GetPremiumFeaturesUseCase(
        featuresRepository, getUserStatusUseCase, serviceRepository, preferences);
  }
}
