/*
 * Builds UpdatePTransactionUseCase objects for dependency injection from eight javax.inject
 * providers, one per constructor dependency. The constructor or the static create method only
 * stores the providers, and nothing is resolved at that point. Each call to get() asks every
 * provider for a value in turn and passes the eight results, in a fixed order, to a new use case,
 * so every call returns a separate instance. The static newInstance builds the same object from
 * dependencies the caller already holds, with no providers involved.
 */
package com.jalmenia.settlements.interactor.personal.transaction;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.image.ImageCopier;
import com.jalmenia.settlements.repository.GlobalRepository;
import com.jalmenia.settlements.repository.PTransactionRepository;
import com.jalmenia.settlements.repository.PVCategoryRepository;
import com.jalmenia.settlements.repository.PVUserRepository;
import com.jalmenia.settlements.repository.Preferences;
import com.jalmenia.settlements.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which extends Provider, so the injection graph can call get()
 * wherever an UpdatePTransactionUseCase is required.
 */
public final class UpdatePTransactionUseCase_Factory implements Factory<UpdatePTransactionUseCase> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<PTransactionRepository> pTransactionRepositoryProvider;

  private final Provider<PVCategoryRepository> pvCategoryRepositoryProvider;

  private final Provider<PVUserRepository> pvUserRepositoryProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<GlobalRepository> globalRepositoryProvider;

  private final Provider<ImageCopier> imageCopierProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  /**
   * Keeps the providers without calling them, so building this factory does no repository or image
   * work; every field is final and assigned only here.
   */
  public UpdatePTransactionUseCase_Factory(
      Provider<Preferences> preferencesProvider,
      Provider<PTransactionRepository> pTransactionRepositoryProvider,
      Provider<PVCategoryRepository> pvCategoryRepositoryProvider,
      Provider<PVUserRepository> pvUserRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<ImageCopier> imageCopierProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.pTransactionRepositoryProvider = pTransactionRepositoryProvider;
    this.pvCategoryRepositoryProvider = pvCategoryRepositoryProvider;
    this.pvUserRepositoryProvider = pvUserRepositoryProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.globalRepositoryProvider = globalRepositoryProvider;
    this.imageCopierProvider = imageCopierProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public UpdatePTransactionUseCase get() {
    // Resolves the providers left to right: preferences, transaction repository, category
    // repository, user repository, service repository, global repository, image copier, error
    // bundle factory. This must match the parameter order of the use case constructor, and each
    // provider is queried once per call.
    return new UpdatePTransactionUseCase(
        preferencesProvider.get(), pTransactionRepositoryProvider.get(), pvCategoryRepositoryProvider.get(), pvUserRepositoryProvider.get(), serviceRepositoryProvider.get(), globalRepositoryProvider.get(), imageCopierProvider.get(), errorBundleFactoryProvider.get());
  }

  /**
   * Gives the same result as calling the constructor, through a static entry point that takes the
   * eight providers.
   */
  public static UpdatePTransactionUseCase_Factory create(
      Provider<Preferences> preferencesProvider,
      Provider<PTransactionRepository> pTransactionRepositoryProvider,
      Provider<PVCategoryRepository> pvCategoryRepositoryProvider,
      Provider<PVUserRepository> pvUserRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<ImageCopier> imageCopierProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new UpdatePTransactionUseCase_Factory(preferencesProvider, pTransactionRepositoryProvider, pvCategoryRepositoryProvider, pvUserRepositoryProvider, serviceRepositoryProvider, globalRepositoryProvider, imageCopierProvider, errorBundleFactoryProvider);
  }

  /**
   * Builds the use case directly from resolved dependencies, without any providers, for callers
   * that already hold the objects. Each call returns a new instance in the same argument order
   * that get() uses.
   */
  public static UpdatePTransactionUseCase newInstance(Preferences preferences,
      PTransactionRepository pTransactionRepository, PVCategoryRepository pvCategoryRepository,
      PVUserRepository pvUserRepository, ServiceRepository serviceRepository,
      GlobalRepository globalRepository, ImageCopier imageCopier,
      ErrorBundleFactory errorBundleFactory) {
    return new UpdatePTransactionUseCase(preferences, pTransactionRepository, pvCategoryRepository, pvUserRepository, serviceRepository, globalRepository, imageCopier, errorBundleFactory);
  }
}
