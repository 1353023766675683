/*
 * Provides CreateCategoryUseCase instances to Dagger from six providers. Here the category
 * repository comes first and preferences third, rather than preferences leading as in most
 * factories in this package. Creating the factory, by constructor or create, only stores the
 * providers. get() resolves each one and builds the use case, and newInstance builds it from
 * instances that are already resolved. Both must use the use case constructor's order: category
 * repository, service repository, preferences, global repository, user repository, error bundle
 * factory.
 */
package com.jalmenia.settlements.interactor.personal.category;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.GlobalRepository;
import com.jalmenia.settlements.repository.PVCategoryRepository;
import com.jalmenia.settlements.repository.PVUserRepository;
import com.jalmenia.settlements.repository.Preferences;
import com.jalmenia.settlements.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateCategoryUseCase_Factory implements Factory<CreateCategoryUseCase> {
  /**
   * These final provider fields are not touched until get() runs.
   */
  private final Provider<PVCategoryRepository> categoryRepositoryProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<GlobalRepository> globalRepositoryProvider;

  private final Provider<PVUserRepository> pvUserRepositoryProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  public CreateCategoryUseCase_Factory(Provider<PVCategoryRepository> categoryRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<PVUserRepository> pvUserRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.globalRepositoryProvider = globalRepositoryProvider;
    this.pvUserRepositoryProvider = pvUserRepositoryProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public CreateCategoryUseCase get() {
    // Each call asks every provider again and returns a new use case. Because the six parameter
    // types all differ, an argument out of place is caught at compile time rather than wired to
    // the wrong parameter.
    return new CreateCategoryUseCase(categoryRepositoryProvider.get(), serviceRepositoryProvider.get(), preferencesProvider.get(), globalRepositoryProvider.get(), pvUserRepositoryProvider.get(), errorBundleFactoryProvider.get());
  }

  /**
   * Static form of the constructor; it resolves nothing.
   */
  public static CreateCategoryUseCase_Factory create(
      Provider<PVCategoryRepository> categoryRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<PVUserRepository> pvUserRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new CreateCategoryUseCase_Factory(categoryRepositoryProvider, serviceRepositoryProvider, preferencesProvider, globalRepositoryProvider, pvUserRepositoryProvider, errorBundleFactoryProvider);
  }

  /**
   * Builds the use case from resolved dependencies in the same order as get(), bypassing the
   * providers.
   */
  public static CreateCategoryUseCase newInstance(PVCategoryRepository categoryRepository,
      ServiceRepository serviceRepository, Preferences preferences,
      GlobalRepository globalRepository, PVUserRepository pvUserRepository,
      ErrorBundleFactory errorBundleFactory) {
    return new CreateCategoryUseCase(categoryRepository, serviceRepository, preferences, globalRepository, pvUserRepository, errorBundleFactory);
  }
}
