/*
 * Supplies DeletePVUsersUseCase objects to dependency injection. Four providers are stored once,
 * and every get() pulls a value from each of them and builds a new use case from the results. The
 * static create wraps the constructor, while newInstance takes ready dependencies and needs no
 * providers.
 */
package com.jalmenia.settlements.interactor.personal.user;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.PVCategoryRepository;
import com.jalmenia.settlements.repository.PVUserRepository;
import com.jalmenia.settlements.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeletePVUsersUseCase_Factory implements Factory<DeletePVUsersUseCase> {
  private final Provider<PVUserRepository> pvUserRepositoryProvider;

  private final Provider<PVCategoryRepository> pvCategoryRepositoryProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  /**
   * Holds the providers without calling get() on them, so the dependencies are looked up only when
   * this factory's get() runs.
   */
  public DeletePVUsersUseCase_Factory(Provider<PVUserRepository> pvUserRepositoryProvider,
      Provider<PVCategoryRepository> pvCategoryRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider) {
    this.pvUserRepositoryProvider = pvUserRepositoryProvider;
    this.pvCategoryRepositoryProvider = pvCategoryRepositoryProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
  }

  @Override
  public DeletePVUsersUseCase get() {
    // The arguments follow the use case constructor order: user repository, category repository,
    // error bundle factory, service repository. Calling get() twice yields two separate use cases.
    return new DeletePVUsersUseCase(pvUserRepositoryProvider.get(), pvCategoryRepositoryProvider.get(), errorBundleFactoryProvider.get(), serviceRepositoryProvider.get());
  }

  public static DeletePVUsersUseCase_Factory create(
      Provider<PVUserRepository> pvUserRepositoryProvider,
      Provider<PVCategoryRepository> pvCategoryRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider) {
    return new DeletePVUsersUseCase_Factory(pvUserRepositoryProvider, pvCategoryRepositoryProvider, errorBundleFactoryProvider, serviceRepositoryProvider);
  }

  /**
   * Constructs the use case directly from resolved objects, bypassing providers, in the same
   * argument order as get().
   */
  public static DeletePVUsersUseCase newInstance(PVUserRepository pvUserRepository,
      PVCategoryRepository pvCategoryRepository, ErrorBundleFactory errorBundleFactory,
      ServiceRepository serviceRepository) {
    return new DeletePVUsersUseCase(pvUserRepository, pvCategoryRepository, errorBundleFactory, serviceRepository);
  }
}
