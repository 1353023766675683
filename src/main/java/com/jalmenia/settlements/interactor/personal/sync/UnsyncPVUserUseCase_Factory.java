/*
 * Supplies UnsyncPVUserUseCase objects to Dagger from six providers covering the service, user,
 * transaction, global and category repositories and the preferences. Construction only stores
 * them. get() resolves all six and passes them to newInstance(), which calls the use case
 * constructor. The parameter order here starts with the service repository and ends with the
 * category repository, unlike the category factories, so arguments cannot be copied between them
 * by position.
 */
package com.jalmenia.settlements.interactor.personal.sync;

import com.jalmenia.settlements.repository.GlobalRepository;
import com.jalmenia.settlements.repository.PTransactionRepository;
import com.jalmenia.settlements.repository.PVCategoryRepository;
import com.jalmenia.settlements.repository.PVUserRepository;
import com.jalmenia.settlements.repository.Preferences;
import com.jalmenia.settlements.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnsyncPVUserUseCase_Factory implements Factory<UnsyncPVUserUseCase> {
  /**
   * All six providers are final and only read in get(). No resolved value is kept, so sharing
   * across calls depends on each provider.
   */
  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<PVUserRepository> pvUserRepositoryProvider;

  private final Provider<PTransactionRepository> pTransactionRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<GlobalRepository> globalRepositoryProvider;

  private final Provider<PVCategoryRepository> pvCategoryRepositoryProvider;

  public UnsyncPVUserUseCase_Factory(Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<PVUserRepository> pvUserRepositoryProvider,
      Provider<PTransactionRepository> pTransactionRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<PVCategoryRepository> pvCategoryRepositoryProvider) {
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.pvUserRepositoryProvider = pvUserRepositoryProvider;
    this.pTransactionRepositoryProvider = pTransactionRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.globalRepositoryProvider = globalRepositoryProvider;
    this.pvCategoryRepositoryProvider = pvCategoryRepositoryProvider;
  }

  @Override
  public UnsyncPVUserUseCase get() {
    // Creates a new UnsyncPVUserUseCase per call. The providers are queried left to right in this
    // order: service, user, transaction, preferences, global, category. An exception from any one
    // stops the rest from being asked and skips construction.
    return newInstance(serviceRepositoryProvider.get(), pvUserRepositoryProvider.get(), pTransactionRepositoryProvider.get(), preferencesProvider.get(), globalRepositoryProvider.get(), pvCategoryRepositoryProvider.get());
  }

  public static UnsyncPVUserUseCase_Factory create(
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<PVUserRepository> pvUserRepositoryProvider,
      Provider<PTransactionRepository> pTransactionRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<PVCategoryRepository> pvCategoryRepositoryProvider) {
    // Static equivalent of the constructor. The providers are stored without being called or
    // checked, so a null one fails only later, inside get().
    return new UnsyncPVUserUseCase_Factory(serviceRepositoryProvider, pvUserRepositoryProvider, pTransactionRepositoryProvider, preferencesProvider, globalRepositoryProvider, pvCategoryRepositoryProvider);
  }

  public static UnsyncPVUserUseCase newInstance(ServiceRepository serviceRepository,
      PVUserRepository pvUserRepository, PTransactionRepository pTransactionRepository,
      Preferences preferences, GlobalRepository globalRepository,
      PVCategoryRepository pvCategoryRepository) {
    // The six values are passed in the exact order newInstance receives them. Because each
    // parameter has a distinct type, a reordering here would not compile, unlike the same-typed
    // pair in the currency ratio factory.
    return new UnsyncPVUserUseCase(serviceRepository, pvUserRepository, pTransactionRepository, preferences, globalRepository, pvCategoryRepository);
  }
}
