/*
 * Supplies GetMyselfWithBalanceUseCase objects to dependency injection from four stored providers.
 * Each provider's get() is called only when this factory's get() runs, so every call yields a new
 * use case. The third and fourth dependencies are both CurrencyRatioRepository, so argument order
 * is the only thing that separates them. newInstance builds the same object from resolved
 * dependencies.
 */
package com.jalmenia.settlements.interactor.personal.user;

import com.jalmenia.settlements.repository.CurrencyRatioRepository;
import com.jalmenia.settlements.repository.PTransactionRepository;
import com.jalmenia.settlements.repository.PVUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMyselfWithBalanceUseCase_Factory implements Factory<GetMyselfWithBalanceUseCase> {
  private final Provider<PVUserRepository> userRepositoryProvider;

  private final Provider<PTransactionRepository> transactionRepositoryProvider;

  private final Provider<CurrencyRatioRepository> currencyRatioRepositoryProvider;

  private final Provider<CurrencyRatioRepository> assetsCurrencyRatioRepositoryProvider;

  /**
   * currencyRatioRepositoryProvider must come before assetsCurrencyRatioRepositoryProvider. Both
   * have the same type, so passing them swapped would compile without complaint.
   */
  public GetMyselfWithBalanceUseCase_Factory(Provider<PVUserRepository> userRepositoryProvider,
      Provider<PTransactionRepository> transactionRepositoryProvider,
      Provider<CurrencyRatioRepository> currencyRatioRepositoryProvider,
      Provider<CurrencyRatioRepository> assetsCurrencyRatioRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.currencyRatioRepositoryProvider = currencyRatioRepositoryProvider;
    this.assetsCurrencyRatioRepositoryProvider = assetsCurrencyRatioRepositoryProvider;
  }

  @Override
  public GetMyselfWithBalanceUseCase get() {
    // Resolves the four providers in constructor order, with the plain currency ratio repository
    // third and the assets one fourth.
    return new GetMyselfWithBalanceUseCase(userRepositoryProvider.get(), transactionRepositoryProvider.get(), currencyRatioRepositoryProvider.get(), assetsCurrencyRatioRepositoryProvider.get());
  }

  public static GetMyselfWithBalanceUseCase_Factory create(
      Provider<PVUserRepository> userRepositoryProvider,
      Provider<PTransactionRepository> transactionRepositoryProvider,
      Provider<CurrencyRatioRepository> currencyRatioRepositoryProvider,
      Provider<CurrencyRatioRepository> assetsCurrencyRatioRepositoryProvider) {
    return new GetMyselfWithBalanceUseCase_Factory(userRepositoryProvider, transactionRepositoryProvider, currencyRatioRepositoryProvider, assetsCurrencyRatioRepositoryProvider);
  }

  /**
   * The same positional rule for the two ratio repositories holds here, with the caller supplying
   * the finished objects instead of providers.
   */
  public static GetMyselfWithBalanceUseCase newInstance(PVUserRepository userRepository,
      PTransactionRepository transactionRepository,
      CurrencyRatioRepository currencyRatioRepository,
      CurrencyRatioRepository assetsCurrencyRatioRepository) {
    return new GetMyselfWithBalanceUseCase(userRepository, transactionRepository, currencyRatioRepository, assetsCurrencyRatioRepository);
  }
}
