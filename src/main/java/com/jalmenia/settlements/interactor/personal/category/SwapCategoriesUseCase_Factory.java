/*
 * Supplies SwapCategoriesUseCase objects to Dagger by holding one Provider for each of its five
 * repository and preference dependencies and asking them for values only when get() runs. create()
 * and the constructor just store the providers. get() resolves them and hands the results to
 * newInstance(), which is the only place the use case constructor is called. newInstance() can
 * also be called directly with ready-made objects, which skips the providers entirely.
 */
package com.jalmenia.settlements.interactor.personal.category;

import com.jalmenia.settlements.repository.GlobalRepository;
import com.jalmenia.settlements.repository.PVCategoryRepository;
import com.jalmenia.settlements.repository.PVUserRepository;
import com.jalmenia.settlements.repository.Preferences;
import com.jalmenia.settlements.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwapCategoriesUseCase_Factory implements Factory<SwapCategoriesUseCase> {
  /**
   * The providers are kept rather than their values, so nothing is fetched until get() is called.
   * None of these fields is reassigned after construction.
   */
  private final Provider<PVCategoryRepository> pvCategoryRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<GlobalRepository> globalRepositoryProvider;

  private final Provider<PVUserRepository> pvUserRepositoryProvider;

  public SwapCategoriesUseCase_Factory(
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
  public SwapCategoriesUseCase get() {
    // Each call builds a new SwapCategoriesUseCase with new. Java evaluates arguments left to
    // right, so the providers are asked in the order category, preferences, service, global, user.
    // An exception from any provider stops the call before the constructor runs.
    return newInstance(pvCategoryRepositoryProvider.get(), preferencesProvider.get(), serviceRepositoryProvider.get(), globalRepositoryProvider.get(), pvUserRepositoryProvider.get());
  }

  public static SwapCategoriesUseCase_Factory create(
      Provider<PVCategoryRepository> pvCategoryRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<PVUserRepository> pvUserRepositoryProvider) {
    // Same as calling the constructor. It stores the providers without calling or checking them,
    // so a null provider only fails with a NullPointerException once get() dereferences it.
    return new SwapCategoriesUseCase_Factory(pvCategoryRepositoryProvider, preferencesProvider, serviceRepositoryProvider, globalRepositoryProvider, pvUserRepositoryProvider);
  }

  public static SwapCategoriesUseCase newInstance(PVCategoryRepository pvCategoryRepository,
      Preferences preferences, ServiceRepository serviceRepository,
      GlobalRepository globalRepository, PVUserRepository pvUserRepository) {
    return new SwapCategoriesUseCase(pvCategoryRepository, preferences, serviceRepository, globalRepository, pvUserRepository);
  }
}
