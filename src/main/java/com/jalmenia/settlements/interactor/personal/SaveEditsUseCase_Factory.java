/*
 * Supplies SaveEditsUseCase instances to Dagger from six providers: Preferences,
 * ServiceRepository, GlobalRepository, PVCategoryRepository, PVUserRepository and
 * ErrorBundleFactory. The constructor and create only store the providers. get() resolves them all
 * at once and hands them, in that same order, to the use case constructor. newInstance skips the
 * providers and takes instances that are already resolved.
 */
package com.jalmenia.settlements.interactor.personal;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.GlobalRepository;
import com.jalmenia.settlements.repository.PVCategoryRepository;
import com.jalmenia.settlements.repository.PVUserRepository;
import com.jalmenia.settlements.repository.Preferences;
import com.jalmenia.settlements.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveEditsUseCase_Factory implements Factory<SaveEditsUseCase> {
  /**
   * The six final provider fields are kept in the order the use case constructor takes its
   * arguments.
   */
  private final Provider<Preferences> preferencesProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<GlobalRepository> globalRepositoryProvider;

  private final Provider<PVCategoryRepository> categoryRepositoryProvider;

  private final Provider<PVUserRepository> userRepositoryProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  public SaveEditsUseCase_Factory(Provider<Preferences> preferencesProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<PVCategoryRepository> categoryRepositoryProvider,
      Provider<PVUserRepository> userRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.globalRepositoryProvider = globalRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public SaveEditsUseCase get() {
    // Resolves all six providers on every call, so each get() returns a new SaveEditsUseCase. The
    // arguments are positional, so while the six types stay distinct, any reordering here fails to
    // compile.
    return new SaveEditsUseCase(preferencesProvider.get(), serviceRepositoryProvider.get(), globalRepositoryProvider.get(), categoryRepositoryProvider.get(), userRepositoryProvider.get(), errorBundleFactoryProvider.get());
  }

  /**
   * Static entry point that wraps the providers without resolving any of them. No dependency is
   * requested until get() is called.
   */
  public static SaveEditsUseCase_Factory create(Provider<Preferences> preferencesProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<PVCategoryRepository> categoryRepositoryProvider,
      Provider<PVUserRepository> userRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new SaveEditsUseCase_Factory(preferencesProvider, serviceRepositoryProvider, globalRepositoryProvider, categoryRepositoryProvider, userRepositoryProvider, errorBundleFactoryProvider);
  }

  /**
   * Builds the use case straight from dependencies that are already resolved, without using the
   * providers at all.
   */
  public static SaveEditsUseCase newInstance(Preferences preferences,
      ServiceRepository serviceRepository, GlobalRepository globalRepository,
      PVCategoryRepository categoryRepository, PVUserRepository userRepository,
      ErrorBundleFactory errorBundleFactory) {
    return new SaveEditsUseCase(preferences, serviceRepository, globalRepository, categoryRepository, userRepository, errorBundleFactory);
  }
}
