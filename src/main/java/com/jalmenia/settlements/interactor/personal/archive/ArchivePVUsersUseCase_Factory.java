/*
 * Creates ArchivePVUsersUseCase objects for Dagger from five providers: Preferences,
 * GlobalRepository, PVCategoryRepository, PVUserRepository and ServiceRepository. The constructor
 * or create stores the providers, and they are resolved only inside get(). get() passes the five
 * results to the use case constructor in the order listed. newInstance does the same from
 * instances that are already resolved.
 */
package com.jalmenia.settlements.interactor.personal.archive;

import com.jalmenia.settlements.repository.GlobalRepository;
import com.jalmenia.settlements.repository.PVCategoryRepository;
import com.jalmenia.settlements.repository.PVUserRepository;
import com.jalmenia.settlements.repository.Preferences;
import com.jalmenia.settlements.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArchivePVUsersUseCase_Factory implements Factory<ArchivePVUsersUseCase> {
  /**
   * Each provider is final and is read only by get(), so building the factory resolves nothing.
   */
  private final Provider<Preferences> preferencesProvider;

  private final Provider<GlobalRepository> globalRepositoryProvider;

  private final Provider<PVCategoryRepository> categoryRepositoryProvider;

  private final Provider<PVUserRepository> userRepositoryProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  public ArchivePVUsersUseCase_Factory(Provider<Preferences> preferencesProvider,
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<PVCategoryRepository> categoryRepositoryProvider,
      Provider<PVUserRepository> userRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.globalRepositoryProvider = globalRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
  }

  @Override
  public ArchivePVUsersUseCase get() {
    // Returns a new ArchivePVUsersUseCase on each call, asking every provider again. The argument
    // order here must follow the use case constructor. Because all five types differ, a mismatch
    // shows up as a compile error.
    return new ArchivePVUsersUseCase(preferencesProvider.get(), globalRepositoryProvider.get(), categoryRepositoryProvider.get(), userRepositoryProvider.get(), serviceRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor that wraps the five providers unchanged.
   */
  public static ArchivePVUsersUseCase_Factory create(Provider<Preferences> preferencesProvider,
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<PVCategoryRepository> categoryRepositoryProvider,
      Provider<PVUserRepository> userRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider) {
    return new ArchivePVUsersUseCase_Factory(preferencesProvider, globalRepositoryProvider, categoryRepositoryProvider, userRepositoryProvider, serviceRepositoryProvider);
  }

  public static ArchivePVUsersUseCase newInstance(Preferences preferences,
      GlobalRepository globalRepository, PVCategoryRepository categoryRepository,
      PVUserRepository userRepository, ServiceRepository serviceRepository) {
    return new ArchivePVUsersUseCase(preferences, globalRepository, categoryRepository, userRepository, serviceRepository);
  }
}
