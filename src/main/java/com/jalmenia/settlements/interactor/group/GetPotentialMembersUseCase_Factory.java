/*
 * Builds GetPotentialMembersUseCase objects for Dagger from six providers. These are personal
 * users, personal transactions, group users, two currency-ratio sources and an error bundle
 * factory. The constructor and create() only record the providers. get() pulls one value from each
 * provider and passes them to the use case constructor in a fixed order. newInstance() performs
 * that same construction from instances the caller already has. Two of the dependencies share the
 * type CurrencyRatioRepository, so only their position in the argument list tells them apart.
 */
package com.jalmenia.settlements.interactor.group;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.CurrencyRatioRepository;
import com.jalmenia.settlements.repository.GVUserRepository;
import com.jalmenia.settlements.repository.PTransactionRepository;
import com.jalmenia.settlements.repository.PVUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPotentialMembersUseCase_Factory implements Factory<GetPotentialMembersUseCase> {
  private final Provider<PVUserRepository> pUsersRepositoryProvider;

  private final Provider<PTransactionRepository> transactionRepositoryProvider;

  private final Provider<GVUserRepository> gUsersRepositoryProvider;

  /**
   * Holds the first of the two CurrencyRatioRepository providers. Its position decides which role
   * it fills: it goes into the fourth constructor argument.
   */
  private final Provider<CurrencyRatioRepository> localCurrencyRatioRepositoryProvider;

  /**
   * Holds the second CurrencyRatioRepository provider, which goes into the fifth argument.
   * Swapping this field with the one above would still compile, because the types match, but it
   * would silently exchange the local and assets ratio sources.
   */
  private final Provider<CurrencyRatioRepository> assetsCurrencyRatioRepositoryProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  public GetPotentialMembersUseCase_Factory(
      Provider<PVUserRepository> pUsersRepositoryProvider,
      Provider<PTransactionRepository> transactionRepositoryProvider,
      Provider<GVUserRepository> gUsersRepositoryProvider,
      Provider<CurrencyRatioRepository> localCurrencyRatioRepositoryProvider,
      Provider<CurrencyRatioRepository> assetsCurrencyRatioRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.pUsersRepositoryProvider = pUsersRepositoryProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.gUsersRepositoryProvider = gUsersRepositoryProvider;
    this.localCurrencyRatioRepositoryProvider = localCurrencyRatioRepositoryProvider;
    this.assetsCurrencyRatioRepositoryProvider = assetsCurrencyRatioRepositoryProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public GetPotentialMembersUseCase get() {
    // Each call creates a fresh use case. The six provider values are read left to right in the
    // same order as the constructor's parameters. With a dependency missing, a null provider field
    // throws NullPointerException here rather than at construction.
    return new GetPotentialMembersUseCase(pUsersRepositoryProvider.get(), transactionRepositoryProvider.get(), gUsersRepositoryProvider.get(), localCurrencyRatioRepositoryProvider.get(), assetsCurrencyRatioRepositoryProvider.get(), errorBundleFactoryProvider.get());
  }

  public static GetPotentialMembersUseCase_Factory create(
      Provider<PVUserRepository> pUsersRepositoryProvider,
      Provider<PTransactionRepository> transactionRepositoryProvider,
      Provider<GVUserRepository> gUsersRepositoryProvider,
      Provider<CurrencyRatioRepository> localCurrencyRatioRepositoryProvider,
      Provider<CurrencyRatioRepository> assetsCurrencyRatioRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    // Passes the providers straight through. Callers must keep the local ratio provider before the
    // assets one, since the compiler cannot catch a swap.
    return new GetPotentialMembersUseCase_Factory(pUsersRepositoryProvider, transactionRepositoryProvider, gUsersRepositoryProvider, localCurrencyRatioRepositoryProvider, assetsCurrencyRatioRepositoryProvider, errorBundleFactoryProvider);
  }

  /** Proxies {@link GetPotentialMembersUseCase#GetPotentialMembersUseCase(PVUserRepository, PTransactionRepository, GVUserRepository, CurrencyRatioRepository, CurrencyRatioRepository, ErrorBundleFactory)}. */
  public static GetPotentialMembersUseCase newInstance(
      PVUserRepository pUsersRepository,
      PTransactionRepository transactionRepository,
      GVUserRepository gUsersRepository,
      CurrencyRatioRepository localCurrencyRatioRepository,
      CurrencyRatioRepository assetsCurrencyRatioRepository,
      ErrorBundleFactory errorBundleFactory) {
    // Skips the providers and builds the use case directly. The same fourth and fifth argument
    // ordering for the two ratio repositories applies.
    return new GetPotentialMembersUseCase(pUsersRepository, transactionRepository, gUsersRepository, localCurrencyRatioRepository, assetsCurrencyRatioRepository, errorBundleFactory);
  }
}
