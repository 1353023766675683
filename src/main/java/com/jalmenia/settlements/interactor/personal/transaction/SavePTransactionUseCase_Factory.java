/*
 * Assembles SavePTransactionUseCase for Dagger from eight dependencies: PVUserRepository,
 * PTransactionRepository, ServiceRepository, Preferences, GlobalRepository, PVCategoryRepository,
 * ImageCopier and ErrorBundleFactory. create() captures one provider per dependency and the
 * constructor stores them. get() resolves all eight before calling newInstance(), the only place
 * the use case constructor is invoked. Every parameter list here repeats the same order, so a
 * change to the use case constructor must be mirrored at once in the fields, the constructor,
 * create(), get() and newInstance().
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
 * The eight provider fields are final and assigned once in the constructor, and the factory holds
 * no other state.
 */
public final class SavePTransactionUseCase_Factory implements Factory<SavePTransactionUseCase> {
  private final Provider<PVUserRepository> pvUserRepositoryProvider;

  private final Provider<PTransactionRepository> pTransactionRepositoryProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<GlobalRepository> globalRepositoryProvider;

  private final Provider<PVCategoryRepository> pvCategoryRepositoryProvider;

  private final Provider<ImageCopier> imageCopierProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  /**
   * PVUserRepository comes first and ErrorBundleFactory last, the same sequence that create(),
   * get() and newInstance() use. All eight types differ, so a mismatch between these lists fails
   * to compile instead of silently swapping dependencies.
   */
  public SavePTransactionUseCase_Factory(Provider<PVUserRepository> pvUserRepositoryProvider,
      Provider<PTransactionRepository> pTransactionRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<PVCategoryRepository> pvCategoryRepositoryProvider,
      Provider<ImageCopier> imageCopierProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.pvUserRepositoryProvider = pvUserRepositoryProvider;
    this.pTransactionRepositoryProvider = pTransactionRepositoryProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.globalRepositoryProvider = globalRepositoryProvider;
    this.pvCategoryRepositoryProvider = pvCategoryRepositoryProvider;
    this.imageCopierProvider = imageCopierProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  /**
   * Resolves the eight providers left to right in argument order. If one of them throws, the
   * providers after it are not called and no use case is created.
   */
  @Override
  public SavePTransactionUseCase get() {
    return newInstance(pvUserRepositoryProvider.get(), pTransactionRepositoryProvider.get(), serviceRepositoryProvider.get(), preferencesProvider.get(), globalRepositoryProvider.get(), pvCategoryRepositoryProvider.get(), imageCopierProvider.get(), errorBundleFactoryProvider.get());
  }

  public static SavePTransactionUseCase_Factory create(
      Provider<PVUserRepository> pvUserRepositoryProvider,
      Provider<PTransactionRepository> pTransactionRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<PVCategoryRepository> pvCategoryRepositoryProvider,
      Provider<ImageCopier> imageCopierProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new SavePTransactionUseCase_Factory(pvUserRepositoryProvider, pTransactionRepositoryProvider, serviceRepositoryProvider, preferencesProvider, globalRepositoryProvider, pvCategoryRepositoryProvider, imageCopierProvider, errorBundleFactoryProvider);
  }

  /**
   * Takes resolved dependencies, so code that already holds them can build the use case without
   * going through providers.
   */
  public static SavePTransactionUseCase newInstance(PVUserRepository pvUserRepository,
      PTransactionRepository pTransactionRepository, ServiceRepository serviceRepository,
      Preferences preferences, GlobalRepository globalRepository,
      PVCategoryRepository pvCategoryRepository, ImageCopier imageCopier,
      ErrorBundleFactory errorBundleFactory) {
    return new SavePTransactionUseCase(pvUserRepository, pTransactionRepository, serviceRepository, preferences, globalRepository, pvCategoryRepository, imageCopier, errorBundleFactory);
  }
}
