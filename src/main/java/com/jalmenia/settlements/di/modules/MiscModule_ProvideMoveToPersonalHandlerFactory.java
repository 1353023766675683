/*
 * Builds a MoveTransactionToPersonalHandler by resolving nine dependencies from their providers
 * and passing them, together with the module, to MiscModule.provideMoveToPersonalHandler. The
 * constructor and create() only store the providers. Every dependency is resolved when get() runs,
 * in argument order. The static provide method holds the single null check on the module's result,
 * and it can also be called directly with dependencies that are already resolved.
 */
package com.jalmenia.settlements.di.modules;

import com.jalmenia.settlements.repository.CurrencyRatioRepository;
import com.jalmenia.settlements.repository.GlobalRepository;
import com.jalmenia.settlements.repository.PTransactionRepository;
import com.jalmenia.settlements.repository.PVCategoryRepository;
import com.jalmenia.settlements.repository.PVUserRepository;
import com.jalmenia.settlements.repository.Preferences;
import com.jalmenia.settlements.repository.ServiceRepository;
import com.jalmenia.settlements.util.MoveTransactionToPersonalHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MiscModule_ProvideMoveToPersonalHandlerFactory implements Factory<MoveTransactionToPersonalHandler> {
  private final MiscModule module;

  private final Provider<PVUserRepository> pvUserRepositoryProvider;

  /**
   * Three fields share the type Provider<CurrencyRatioRepository>. Only their position tells
   * local, remote and assets apart, so the compiler cannot catch a swap between them in the
   * constructor, create() or get().
   */
  private final Provider<CurrencyRatioRepository> localCurrencyRatioRepositoryProvider;

  private final Provider<CurrencyRatioRepository> remoteCurrencyRatioRepositoryProvider;

  private final Provider<CurrencyRatioRepository> assetsCurrencyRatioRepositoryProvider;

  private final Provider<PTransactionRepository> pTransactionRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<GlobalRepository> globalRepositoryProvider;

  private final Provider<PVCategoryRepository> categoryRepositoryProvider;

  /**
   * The parameter order must match the module method: the three currency-ratio providers come
   * local, remote, then assets, and the other repositories and preferences keep their stated
   * positions.
   */
  public MiscModule_ProvideMoveToPersonalHandlerFactory(MiscModule module,
      Provider<PVUserRepository> pvUserRepositoryProvider,
      Provider<CurrencyRatioRepository> localCurrencyRatioRepositoryProvider,
      Provider<CurrencyRatioRepository> remoteCurrencyRatioRepositoryProvider,
      Provider<CurrencyRatioRepository> assetsCurrencyRatioRepositoryProvider,
      Provider<PTransactionRepository> pTransactionRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<PVCategoryRepository> categoryRepositoryProvider) {
    this.module = module;
    this.pvUserRepositoryProvider = pvUserRepositoryProvider;
    this.localCurrencyRatioRepositoryProvider = localCurrencyRatioRepositoryProvider;
    this.remoteCurrencyRatioRepositoryProvider = remoteCurrencyRatioRepositoryProvider;
    this.assetsCurrencyRatioRepositoryProvider = assetsCurrencyRatioRepositoryProvider;
    this.pTransactionRepositoryProvider = pTransactionRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.globalRepositoryProvider = globalRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public MoveTransactionToPersonalHandler get() {
    // Each provider is asked once per call, from left to right. If any provider throws, the module
    // is never reached and no handler is built. Because the factory keeps no instance, every call
    // builds a new handler through the module.
    return provideMoveToPersonalHandler(module, pvUserRepositoryProvider.get(), localCurrencyRatioRepositoryProvider.get(), remoteCurrencyRatioRepositoryProvider.get(), assetsCurrencyRatioRepositoryProvider.get(), pTransactionRepositoryProvider.get(), preferencesProvider.get(), serviceRepositoryProvider.get(), globalRepositoryProvider.get(), categoryRepositoryProvider.get());
  }

  /**
   * This static entry point wires the factory with the same providers, in the same order, as the
   * constructor.
   */
  public static MiscModule_ProvideMoveToPersonalHandlerFactory create(MiscModule module,
      Provider<PVUserRepository> pvUserRepositoryProvider,
      Provider<CurrencyRatioRepository> localCurrencyRatioRepositoryProvider,
      Provider<CurrencyRatioRepository> remoteCurrencyRatioRepositoryProvider,
      Provider<CurrencyRatioRepository> assetsCurrencyRatioRepositoryProvider,
      Provider<PTransactionRepository> pTransactionRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<PVCategoryRepository> categoryRepositoryProvider) {
    return new MiscModule_ProvideMoveToPersonalHandlerFactory(module, pvUserRepositoryProvider, localCurrencyRatioRepositoryProvider, remoteCurrencyRatioRepositoryProvider, assetsCurrencyRatioRepositoryProvider, pTransactionRepositoryProvider, preferencesProvider, serviceRepositoryProvider, globalRepositoryProvider, categoryRepositoryProvider);
  }

  public static MoveTransactionToPersonalHandler provideMoveToPersonalHandler(MiscModule instance,
      PVUserRepository pvUserRepository, CurrencyRatioRepository localCurrencyRatioRepository,
      CurrencyRatioRepository remoteCurrencyRatioRepository,
      CurrencyRatioRepository assetsCurrencyRatioRepository,
      PTransactionRepository pTransactionRepository, Preferences preferences,
      ServiceRepository serviceRepository, GlobalRepository globalRepository,
      PVCategoryRepository categoryRepository) {
    // If the module returns null, this throws NullPointerException with this message, so callers
    // of get() never receive null.
    return Preconditions.checkNotNull(instance.provideMoveToPersonalHandler(pvUserRepository, localCurrencyRatioRepository, remoteCurrencyRatioRepository, assetsCurrencyRatioRepository, pTransactionRepository, preferences, serviceRepository, globalRepository, categoryRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
