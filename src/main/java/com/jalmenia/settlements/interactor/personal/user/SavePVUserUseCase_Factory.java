/*
 * Builds SavePVUserUseCase objects for Dagger from eleven providers, one for each constructor
 * argument of the use case. The constructor and create only store the providers and never call
 * them. Each later get() asks every provider for a value and passes the eleven results into a new
 * use case, in the same order as the constructor's parameters. newInstance skips the providers and
 * builds the use case from values the caller already holds.
 */
package com.jalmenia.settlements.interactor.personal.user;

import com.jalmenia.settlements.clock.Clock;
import com.jalmenia.settlements.image.ImageCopier;
import com.jalmenia.settlements.repository.CloudMessagingRepository;
import com.jalmenia.settlements.repository.GVUserRepository;
import com.jalmenia.settlements.repository.GlobalRepository;
import com.jalmenia.settlements.repository.PTransactionRepository;
import com.jalmenia.settlements.repository.PVCategoryRepository;
import com.jalmenia.settlements.repository.PVUserRepository;
import com.jalmenia.settlements.repository.Preferences;
import com.jalmenia.settlements.repository.ServiceRepository;
import com.jalmenia.settlements.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavePVUserUseCase_Factory implements Factory<SavePVUserUseCase> {
  /**
   * Each provider field is final and set once in the constructor. None of them is read until get()
   * runs.
   */
  private final Provider<PTransactionRepository> pTransactionRepositoryProvider;

  private final Provider<PVUserRepository> pvUserRepositoryProvider;

  private final Provider<GVUserRepository> gvUserRepositoryProvider;

  private final Provider<PVCategoryRepository> pvCategoryRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<GlobalRepository> globalRepositoryProvider;

  private final Provider<CloudMessagingRepository> cloudMessagingRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<ImageCopier> imageCopierProvider;

  private final Provider<Clock> clockProvider;

  /**
   * Stores the providers exactly as given, with no null checks, so a null provider only shows up
   * as a NullPointerException once get() dereferences it.
   */
  public SavePVUserUseCase_Factory(
      Provider<PTransactionRepository> pTransactionRepositoryProvider,
      Provider<PVUserRepository> pvUserRepositoryProvider,
      Provider<GVUserRepository> gvUserRepositoryProvider,
      Provider<PVCategoryRepository> pvCategoryRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<CloudMessagingRepository> cloudMessagingRepositoryProvider,
      Provider<Preferences> preferencesProvider, Provider<ImageCopier> imageCopierProvider,
      Provider<Clock> clockProvider) {
    this.pTransactionRepositoryProvider = pTransactionRepositoryProvider;
    this.pvUserRepositoryProvider = pvUserRepositoryProvider;
    this.gvUserRepositoryProvider = gvUserRepositoryProvider;
    this.pvCategoryRepositoryProvider = pvCategoryRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.globalRepositoryProvider = globalRepositoryProvider;
    this.cloudMessagingRepositoryProvider = cloudMessagingRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.imageCopierProvider = imageCopierProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public SavePVUserUseCase get() {
    // Java evaluates the arguments left to right, so the providers are asked in field order, from
    // the transaction repository down to the clock. A provider that throws stops the use case from
    // being built. Every call creates a new SavePVUserUseCase, but whether dependencies are shared
    // across calls depends on what each provider returns.
    return new SavePVUserUseCase(pTransactionRepositoryProvider.get(), pvUserRepositoryProvider.get(), gvUserRepositoryProvider.get(), pvCategoryRepositoryProvider.get(), userRepositoryProvider.get(), serviceRepositoryProvider.get(), globalRepositoryProvider.get(), cloudMessagingRepositoryProvider.get(), preferencesProvider.get(), imageCopierProvider.get(), clockProvider.get());
  }

  /**
   * Equivalent to calling the constructor: it wraps the providers and defers every dependency
   * lookup until get().
   */
  public static SavePVUserUseCase_Factory create(
      Provider<PTransactionRepository> pTransactionRepositoryProvider,
      Provider<PVUserRepository> pvUserRepositoryProvider,
      Provider<GVUserRepository> gvUserRepositoryProvider,
      Provider<PVCategoryRepository> pvCategoryRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<CloudMessagingRepository> cloudMessagingRepositoryProvider,
      Provider<Preferences> preferencesProvider, Provider<ImageCopier> imageCopierProvider,
      Provider<Clock> clockProvider) {
    return new SavePVUserUseCase_Factory(pTransactionRepositoryProvider, pvUserRepositoryProvider, gvUserRepositoryProvider, pvCategoryRepositoryProvider, userRepositoryProvider, serviceRepositoryProvider, globalRepositoryProvider, cloudMessagingRepositoryProvider, preferencesProvider, imageCopierProvider, clockProvider);
  }

  /**
   * Builds the use case straight from ready dependencies without any provider involved. Each call
   * returns a new instance.
   */
  public static SavePVUserUseCase newInstance(PTransactionRepository pTransactionRepository,
      PVUserRepository pvUserRepository, GVUserRepository gvUserRepository,
      PVCategoryRepository pvCategoryRepository, UserRepository userRepository,
      ServiceRepository serviceRepository, GlobalRepository globalRepository,
      CloudMessagingRepository cloudMessagingRepository, Preferences preferences,
      ImageCopier imageCopier, Clock clock) {
    return new SavePVUserUseCase(pTransactionRepository, pvUserRepository, gvUserRepository, pvCategoryRepository, userRepository, serviceRepository, globalRepository, cloudMessagingRepository, preferences, imageCopier, clock);
  }
}
