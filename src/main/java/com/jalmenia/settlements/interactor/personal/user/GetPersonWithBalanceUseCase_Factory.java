/*
 * Supplies GetPersonWithBalanceUseCase objects to dependency injection from four stored providers.
 * Each provider is resolved only inside get(), so every call returns a new use case. The last two
 * dependencies share the CurrencyRatioRepository type, so only their position separates them.
 * newInstance performs the same construction from already-resolved objects.
 */
package com.jalmenia.settlements.interactor.personal.user;

import com.jalmenia.settlements.repository.CurrencyRatioRepository;
import com.jalmenia.settlements.repository.PTransactionRepository;
import com.jalmenia.settlements.repository.PVUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPersonWithBalanceUseCase_Factory implements Factory<GetPersonWithBalanceUseCase> {
  private final Provider<PVUserRepository> userRepositoryProvider;

  private final Provider<PTransactionRepository> transactionRepositoryProvider;

  private final Provider<CurrencyRatioRepository> currencyRatioRepositoryProvider;

  private final Provider<CurrencyRatioRepository> assetsCurrencyRatioRepositoryProvider;

  /**
   * The third and fourth parameters are both CurrencyRatioRepository providers. Callers must pass
   * the plain one before the assets one, because a swap would still compile.
   */
  public GetPersonWithBalanceUseCase_Factory(Provider<PVUserRepository> userRepositoryProvider,
      Provider<PTransactionRepository> transactionRepositoryProvider,
      Provider<CurrencyRatioRepository> currencyRatioRepositoryProvider,
      Provider<CurrencyRatioRepository> assetsCurrencyRatioRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.currencyRatioRepositoryProvider = currencyRatioRepositoryProvider;
    this.assetsCurrencyRatioRepositoryProvider = assetsCurrencyRatioRepositoryProvider;
  }

  @Override
  public GetPersonWithBalanceUseCase get() {
    // Resolves the providers in constructor order: user repository, transaction repository,
    // currency ratio repository, then the assets ratio repository.
    return new GetPersonWithBalanceUseCase(userRepositoryProvider.get(), transactionRepositoryProvider.get(), currencyRatioRepositoryProvider.get(), assetsCurrencyRatioRepositoryProvider.get());
  }

  public static GetPersonWithBalanceUseCase_Factory create(
      Provider<PVUserRepository> userRepositoryProvider,
      Provider<PTransactionRepository> transactionRepositoryProvider,
      Provider<CurrencyRatioRepository> currencyRatioRepositoryProvider,
      Provider<CurrencyRatioRepository> assetsCurrencyRatioRepositoryProvider) {
    return new GetPersonWithBalanceUseCase_Factory(userRepositoryProvider, transactionRepositoryProvider, currencyRatioRepositoryProvider, assetsCurrencyRatioRepositoryProvider);
  }

  /**
   * The positional rule for the two ratio repositories applies here as well, with no providers in
   * between.
   */
  public static GetPersonWithBalanceUseCase newInstance(PVUserRepository userRepository,
      PTransactionRepository transactionRepository,
      CurrencyRatioRepository currencyRatioRepository,
      CurrencyRatioRepository assetsCurrencyRatioRepository) {
    return new GetPersonWithBalanceUseCase(userRepository, transactionRepository, currencyRatioRepository, assetsCurrencyRatioRepository);
  }
}
