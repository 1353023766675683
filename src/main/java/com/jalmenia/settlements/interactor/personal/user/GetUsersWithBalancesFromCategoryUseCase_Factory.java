/*
 * Builds GetUsersWithBalancesFromCategoryUseCase objects for dependency injection from five stored
 * providers. Nothing is resolved until get() runs, and then each provider is queried once and a
 * new use case is returned. Two providers share the CurrencyRatioRepository type, so their order
 * in every call path is the only thing that distinguishes the plain repository from the assets
 * one. newInstance repeats the construction without providers.
 */
package com.jalmenia.settlements.interactor.personal.user;

import com.jalmenia.settlements.repository.CurrencyRatioRepository;
import com.jalmenia.settlements.repository.PTransactionRepository;
import com.jalmenia.settlements.repository.PVUserRepository;
import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUsersWithBalancesFromCategoryUseCase_Factory implements Factory<GetUsersWithBalancesFromCategoryUseCase> {
  private final Provider<PVUserRepository> userRepositoryProvider;

  private final Provider<PTransactionRepository> transactionRepositoryProvider;

  private final Provider<CurrencyRatioRepository> currencyRatioRepositoryProvider;

  /**
   * Has the same type as the field above it, so only the name and argument position keep the two
   * ratio repositories apart.
   */
  private final Provider<CurrencyRatioRepository> assetsCurrencyRatioRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Arguments three and four must be the plain then the assets ratio repository provider, since
   * the types cannot enforce it. Preferences comes last.
   */
  public GetUsersWithBalancesFromCategoryUseCase_Factory(
      Provider<PVUserRepository> userRepositoryProvider,
      Provider<PTransactionRepository> transactionRepositoryProvider,
      Provider<CurrencyRatioRepository> currencyRatioRepositoryProvider,
      Provider<CurrencyRatioRepository> assetsCurrencyRatioRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.currencyRatioRepositoryProvider = currencyRatioRepositoryProvider;
    this.assetsCurrencyRatioRepositoryProvider = assetsCurrencyRatioRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public GetUsersWithBalancesFromCategoryUseCase get() {
    // Passes user repository, transaction repository, plain ratio repository, assets ratio
    // repository and preferences, matching the use case constructor. Reordering the two ratio
    // repositories would compile but miswire them.
    return new GetUsersWithBalancesFromCategoryUseCase(userRepositoryProvider.get(), transactionRepositoryProvider.get(), currencyRatioRepositoryProvider.get(), assetsCurrencyRatioRepositoryProvider.get(), preferencesProvider.get());
  }

  public static GetUsersWithBalancesFromCategoryUseCase_Factory create(
      Provider<PVUserRepository> userRepositoryProvider,
      Provider<PTransactionRepository> transactionRepositoryProvider,
      Provider<CurrencyRatioRepository> currencyRatioRepositoryProvider,
      Provider<CurrencyRatioRepository> assetsCurrencyRatioRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    return new GetUsersWithBalancesFromCategoryUseCase_Factory(userRepositoryProvider, transactionRepositoryProvider, currencyRatioRepositoryProvider, assetsCurrencyRatioRepositoryProvider, preferencesProvider);
  }

  /**
   * Takes the same five dependencies already resolved, following the same ordering rule for the
   * two CurrencyRatioRepository arguments.
   */
  public static GetUsersWithBalancesFromCategoryUseCase newInstance(
      PVUserRepository userRepository, PTransactionRepository transactionRepository,
      CurrencyRatioRepository currencyRatioRepository,
      CurrencyRatioRepository assetsCurrencyRatioRepository, Preferences preferences) {
    return new GetUsersWithBalancesFromCategoryUseCase(userRepository, transactionRepository, currencyRatioRepository, assetsCurrencyRatioRepository, preferences);
  }
}
