/*
 * Supplies UpdateCategoryUseCase objects to Dagger through five stored providers: category
 * repository, preferences, service repository, global repository and user repository. Construction
 * only records the providers. Each get() pulls one value from every provider and passes them to
 * newInstance(), which calls the use case constructor in the same argument order. newInstance()
 * gives direct construction without providers, for example when the dependencies are already at
 * hand.
 */
package com.jalmenia.settlements.interactor.personal.category;

import com.jalmenia.settlements.repository.GlobalRepository;
import com.jalmenia.settlements.repository.PVCategoryRepository;
import com.jalmenia.settlements.repository.PVUserRepository;
import com.jalmenia.settlements.repository.Preferences;
import com.jalmenia.settlements.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateCategoryUseCase_Factory implements Factory<UpdateCategoryUseCase> {
  /**
   * Set once in the constructor and only read in get(). Nothing here caches a resolved value, so
   * whether repeated calls share a repository depends on the provider itself.
   */
  private final Provider<PVCategoryRepository> pvCategoryRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<GlobalRepository> globalRepositoryProvider;

  private final Provider<PVUserRepository> pvUserRepositoryProvider;

  public UpdateCategoryUseCase_Factory(
      Provider<PVCategoryRepository> pvCategoryRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<PVUserRepository> pvUserRepositoryProvider) {
    this.pvCategoryRepositoryProvider = pvCategoryRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.globalRepositoryProvider = globalRepositoryProvider;
    this.pvUserRepositoryProvider = pvUserRepositoryProvider;
  }

  @Override
  public UpdateCategoryUseCase get() {
    // A new UpdateCategoryUseCase comes out of every call. The five providers are queried left to
    // right in parameter order, and a failure in an earlier one means the later ones are never
    // asked.
    return newInstance(pvCategoryRepositoryProvider.get(), preferencesProvider.get(), serviceRepositoryProvider.get(), globalRepositoryProvider.get(), pvUserRepositoryProvider.get());
  }

  public static UpdateCategoryUseCase_Factory create(
      Provider<PVCategoryRepository> pvCategoryRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<PVUserRepository> pvUserRepositoryProvider) {
    // Static shortcut for the constructor. The provider arguments keep their order and are not
    // called or checked here.
    return new UpdateCategoryUseCase_Factory(pvCategoryRepositoryProvider, preferencesProvider, serviceRepositoryProvider, globalRepositoryProvider, pvUserRepositoryProvider);
  }

  public static UpdateCategoryUseCase newInstance(PVCategoryRepository pvCategoryRepository,
      Preferences preferences, ServiceRepository serviceRepository,
      GlobalRepository globalRepository, PVUserRepository pvUserRepository) {
    return new UpdateCategoryUseCase(pvCategoryRepository, preferences, serviceRepository, globalRepository, pvUserRepository);
  }
}
