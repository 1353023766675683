/*
 * Creates GetExpensesBalanceUseCase objects from four providers: PV users, GV users, and two
 * separate CurrencyRatioRepository sources. get() resolves all four on each call and passes them
 * by position into a new use case. create and newInstance mirror the constructor with providers or
 * with ready repositories. The two currency ratio parameters share a type, so only their position
 * tells the local source from the assets source.
 */
package com.jalmenia.settlements.interactor.epxense;

import com.jalmenia.settlements.repository.CurrencyRatioRepository;
import com.jalmenia.settlements.repository.GVUserRepository;
import com.jalmenia.settlements.repository.PVUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetExpensesBalanceUseCase_Factory implements Factory<GetExpensesBalanceUseCase> {
  private final Provider<PVUserRepository> userRepositoryProvider;

  private final Provider<GVUserRepository> gvUserRepositoryProvider;

  /**
   * This provider and the next one are both typed CurrencyRatioRepository. Swapping them in any
   * constructor or call would still compile, but it would give the use case the wrong ratio
   * source.
   */
  private final Provider<CurrencyRatioRepository> localCurrencyRatioRepositoryProvider;

  /**
   * Passed as the fourth and last constructor argument, right after the local source.
   */
  private final Provider<CurrencyRatioRepository> assetsCurrencyRatioRepositoryProvider;

  public GetExpensesBalanceUseCase_Factory(Provider<PVUserRepository> userRepositoryProvider,
      Provider<GVUserRepository> gvUserRepositoryProvider,
      Provider<CurrencyRatioRepository> localCurrencyRatioRepositoryProvider,
      Provider<CurrencyRatioRepository> assetsCurrencyRatioRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.gvUserRepositoryProvider = gvUserRepositoryProvider;
    this.localCurrencyRatioRepositoryProvider = localCurrencyRatioRepositoryProvider;
    this.assetsCurrencyRatioRepositoryProvider = assetsCurrencyRatioRepositoryProvider;
  }

  @Override
  public GetExpensesBalanceUseCase get() {
    // The local ratio repository goes third and the assets one fourth. This order must match the
    // use case's constructor, because the types cannot catch a mix-up.
    return new GetExpensesBalanceUseCase(userRepositoryProvider.get(), gvUserRepositoryProvider.get(), localCurrencyRatioRepositoryProvider.get(), assetsCurrencyRatioRepositoryProvider.get());
  }

  public static GetExpensesBalanceUseCase_Factory create(
      Provider<PVUserRepository> userRepositoryProvider,
      Provider<GVUserRepository> gvUserRepositoryProvider,
      Provider<CurrencyRatioRepository> localCurrencyRatioRepositoryProvider,
      Provider<CurrencyRatioRepository> assetsCurrencyRatioRepositoryProvider) {
    return new GetExpensesBalanceUseCase_Factory(userRepositoryProvider, gvUserRepositoryProvider, localCurrencyRatioRepositoryProvider, assetsCurrencyRatioRepositoryProvider);
  }

  /**
   * Keeps the same local-then-assets order as get(), so both paths wire the two
   * CurrencyRatioRepository arguments identically.
   */
  public static GetExpensesBalanceUseCase newInstance(PVUserRepository userRepository,
      GVUserRepository gvUserRepository, CurrencyRatioRepository localCurrencyRatioRepository,
      CurrencyRatioRepository assetsCurrencyRatioRepository) {
    return new GetExpensesBalanceUseCase(userRepository, gvUserRepository, localCurrencyRatioRepository, assetsCurrencyRatioRepository);
  }
}
