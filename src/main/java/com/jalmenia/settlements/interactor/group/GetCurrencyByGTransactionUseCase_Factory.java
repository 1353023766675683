/*
 * Supplies GetCurrencyByGTransactionUseCase objects from a single TransfersRepository provider,
 * which is resolved each time get is called. newInstance takes an already resolved repository
 * instead.
 */
package com.jalmenia.settlements.interactor.group;

import com.jalmenia.settlements.repository.TransfersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class GetCurrencyByGTransactionUseCase_Factory implements Factory<GetCurrencyByGTransactionUseCase> {
	private final Provider<TransfersRepository> gTransfersRepositoryProvider;

	public GetCurrencyByGTransactionUseCase_Factory(
			Provider<TransfersRepository> gTransfersRepositoryProvider) {
		this.gTransfersRepositoryProvider = gTransfersRepositoryProvider;
	}

	@Override
	public GetCurrencyByGTransactionUseCase get() {
		return new GetCurrencyByGTransactionUseCase(gTransfersRepositoryProvider.get());
	}

	public static GetCurrencyByGTransactionUseCase_Factory create(
			Provider<TransfersRepository> gTransfersRepositoryProvider) {
		return new GetCurrencyByGTransactionUseCase_Factory(gTransfersRepositoryProvider);
	}

	/**
	 * Direct construction from a ready repository, bypassing the provider.
	 */
	public static GetCurrencyByGTransactionUseCase newInstance(
			TransfersRepository transfersRepository) {
		return new GetCurrencyByGTransactionUseCase(transfersRepository);
	}
}
