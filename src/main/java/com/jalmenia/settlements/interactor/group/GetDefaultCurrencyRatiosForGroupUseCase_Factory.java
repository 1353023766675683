/*
 * Supplies GetDefaultCurrencyRatiosForGroupUseCase objects from three providers: two
 * CurrencyRatioRepository providers and one TransfersRepository provider. The first ratio
 * repository is the one named local, the second the one named assets. Providers are resolved only
 * inside get. create stores them, and newInstance builds directly from resolved objects.
 */
package com.jalmenia.settlements.interactor.group;

import com.jalmenia.settlements.repository.CurrencyRatioRepository;
import com.jalmenia.settlements.repository.TransfersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class GetDefaultCurrencyRatiosForGroupUseCase_Factory implements Factory<GetDefaultCurrencyRatiosForGroupUseCase> {
	/**
	 * Both ratio providers have the same type, so only argument position tells them apart;
	 * swapping the first two arguments to the constructor or to create still compiles but hands
	 * the use case the wrong repositories.
	 */
	private final Provider<CurrencyRatioRepository> localCurrencyRatiosRepositoryProvider;

	private final Provider<CurrencyRatioRepository> assetsCurrencyRatiosRepositoryProvider;

	private final Provider<TransfersRepository> transfersRepositoryProvider;

	public GetDefaultCurrencyRatiosForGroupUseCase_Factory(
			Provider<CurrencyRatioRepository> localCurrencyRatiosRepositoryProvider,
			Provider<CurrencyRatioRepository> assetsCurrencyRatiosRepositoryProvider,
			Provider<TransfersRepository> transfersRepositoryProvider) {
		this.localCurrencyRatiosRepositoryProvider = localCurrencyRatiosRepositoryProvider;
		this.assetsCurrencyRatiosRepositoryProvider = assetsCurrencyRatiosRepositoryProvider;
		this.transfersRepositoryProvider = transfersRepositoryProvider;
	}

	@Override
	public GetDefaultCurrencyRatiosForGroupUseCase get() {
		return new GetDefaultCurrencyRatiosForGroupUseCase(
				localCurrencyRatiosRepositoryProvider.get(),
				assetsCurrencyRatiosRepositoryProvider.get(),
				transfersRepositoryProvider.get());
	}

	public static GetDefaultCurrencyRatiosForGroupUseCase_Factory create(
			Provider<CurrencyRatioRepository> localCurrencyRatiosRepositoryProvider,
			Provider<CurrencyRatioRepository> assetsCurrencyRatiosRepositoryProvider,
			Provider<TransfersRepository> transfersRepositoryProvider) {
		return new GetDefaultCurrencyRatiosForGroupUseCase_Factory(
				localCurrencyRatiosRepositoryProvider,
				assetsCurrencyRatiosRepositoryProvider,
				transfersRepositoryProvider);
	}

	/**
	 * Positional order matters here as well: passing the two CurrencyRatioRepository arguments in
	 * reverse order compiles without error but reverses their roles.
	 */
	public static GetDefaultCurrencyRatiosForGroupUseCase newInstance(
			CurrencyRatioRepository localCurrencyRatiosRepository,
			CurrencyRatioRepository assetsCurrencyRatiosRepository,
			TransfersRepository transfersRepository) {
		return new GetDefaultCurrencyRatiosForGroupUseCase(
				localCurrencyRatiosRepository,
				assetsCurrencyRatiosRepository,
				transfersRepository);
	}
}
