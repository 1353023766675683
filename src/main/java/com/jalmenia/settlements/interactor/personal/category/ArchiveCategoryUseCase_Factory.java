/*
 * Supplies ArchiveCategoryUseCase instances to Dagger from six providers. The constructor and
 * create only keep the providers. get() resolves each one and passes the results to the use case
 * constructor, and newInstance builds the same use case from dependencies that are already
 * resolved. The argument order is preferences, category repository, users repository, service
 * repository, error bundle factory, then global repository. This puts GlobalRepository last,
 * unlike the save-edits factory, where it comes third.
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

public final class ArchiveCategoryUseCase_Factory implements Factory<ArchiveCategoryUseCase> {
  /**
   * The fields follow the constructor parameter order, so each provider lines up with the use case
   * argument it feeds.
   */
  private final Provider<Preferences> preferencesProvider;

  private final Provider<PVCategoryRepository> categoryRepositoryProvider;

  private final Provider<PVUserRepository> usersRepositoryProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  private final Provider<GlobalRepository> globalRepositoryProvider;

  public ArchiveCategoryUseCase_Factory(Provider<Preferences> preferencesProvider,
      Provider<PVCategoryRepository> categoryRepositoryProvider,
      Provider<PVUserRepository> usersRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider,
      Provider<GlobalRepository> globalRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
    this.globalRepositoryProvider = globalRepositoryProvider;
  }

  @Override
  public ArchiveCategoryUseCase get() {
    // Every call asks all six providers for values and returns a new use case. Any change to the
    // use case constructor's parameter list must be made here and in newInstance as well.
    return new ArchiveCategoryUseCase(preferencesProvider.get(), categoryRepositoryProvider.get(), usersRepositoryProvider.get(), serviceRepositoryProvider.get(), errorBundleFactoryProvider.get(), globalRepositoryProvider.get());
  }

  /**
   * Wraps the providers without resolving them.
   */
  public static ArchiveCategoryUseCase_Factory create(Provider<Preferences> preferencesProvider,
      Provider<PVCategoryRepository> categoryRepositoryProvider,
      Provider<PVUserRepository> usersRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider,
      Provider<GlobalRepository> globalRepositoryProvider) {
    return new ArchiveCategoryUseCase_Factory(preferencesProvider, categoryRepositoryProvider, usersRepositoryProvider, serviceRepositoryProvider, errorBundleFactoryProvider, globalRepositoryProvider);
  }

  /**
   * Takes dependencies that are already resolved, in the same order as get(), and wraps no
   * providers.
   */
  public static ArchiveCategoryUseCase newInstance(Preferences preferences,
      PVCategoryRepository categoryRepository, PVUserRepository usersRepository,
      ServiceRepository serviceRepository, ErrorBundleFactory errorBundleFactory,
      GlobalRepository globalRepository) {
    return new ArchiveCategoryUseCase(preferences, categoryRepository, usersRepository, serviceRepository, errorBundleFactory, globalRepository);
  }
}
