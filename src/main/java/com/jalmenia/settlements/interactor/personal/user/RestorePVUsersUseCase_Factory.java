/*
 * Supplies RestorePVUsersUseCase objects to dependency injection from five stored providers: user
 * repository, preferences, service repository, global repository and category repository. Each
 * get() call resolves all five and constructs a new use case, while the static create only wraps
 * the constructor. newInstance builds the use case from resolved objects for callers that do not
 * go through providers.
 */
package com.jalmenia.settlements.interactor.personal.user;

import com.jalmenia.settlements.repository.GlobalRepository;
import com.jalmenia.settlements.repository.PVCategoryRepository;
import com.jalmenia.settlements.repository.PVUserRepository;
import com.jalmenia.settlements.repository.Preferences;
import com.jalmenia.settlements.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestorePVUsersUseCase_Factory implements Factory<RestorePVUsersUseCase> {
  private final Provider<PVUserRepository> usersRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<GlobalRepository> globalRepositoryProvider;

  private final Provider<PVCategoryRepository> categoryRepositoryProvider;

  /**
   * Stores the providers unresolved, so creating the factory touches no repository. The fields are
   * final and set only here.
   */
  public RestorePVUsersUseCase_Factory(Provider<PVUserRepository> usersRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<PVCategoryRepository> categoryRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.globalRepositoryProvider = globalRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public RestorePVUsersUseCase get() {
    // The argument order must match the use case constructor: users repository, preferences,
    // service repository, global repository, category repository. Each call returns a distinct
    // instance.
    return new RestorePVUsersUseCase(usersRepositoryProvider.get(), preferencesProvider.get(), serviceRepositoryProvider.get(), globalRepositoryProvider.get(), categoryRepositoryProvider.get());
  }

  public static RestorePVUsersUseCase_Factory create(
      Provider<PVUserRepository> usersRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<PVCategoryRepository> categoryRepositoryProvider) {
    return new RestorePVUsersUseCase_Factory(usersRepositoryProvider, preferencesProvider, serviceRepositoryProvider, globalRepositoryProvider, categoryRepositoryProvider);
  }

  /**
   * Direct construction path that takes resolved dependencies in the same order that get() uses.
   */
  public static RestorePVUsersUseCase newInstance(PVUserRepository usersRepository,
      Preferences preferences, ServiceRepository serviceRepository,
      GlobalRepository globalRepository, PVCategoryRepository categoryRepository) {
    return new RestorePVUsersUseCase(usersRepository, preferences, serviceRepository, globalRepository, categoryRepository);
  }
}
