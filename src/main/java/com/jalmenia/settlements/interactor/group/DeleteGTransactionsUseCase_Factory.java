/*
 * Supplies DeleteGTransactionsUseCase objects from two providers, a GTransactionRepository and a
 * ServiceRepository, resolving both only when get is called. create wraps the providers, and
 * newInstance builds the use case directly from resolved repositories in the same order.
 */
package com.jalmenia.settlements.interactor.group;

import com.jalmenia.settlements.repository.GTransactionRepository;
import com.jalmenia.settlements.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class DeleteGTransactionsUseCase_Factory implements Factory<DeleteGTransactionsUseCase> {
	private final Provider<GTransactionRepository> gTransactionRepositoryProvider;

	private final Provider<ServiceRepository> serviceRepositoryProvider;

	public DeleteGTransactionsUseCase_Factory(
			Provider<GTransactionRepository> gTransactionRepositoryProvider,
			Provider<ServiceRepository> serviceRepositoryProvider) {
		this.gTransactionRepositoryProvider = gTransactionRepositoryProvider;
		this.serviceRepositoryProvider = serviceRepositoryProvider;
	}

	@Override
	public DeleteGTransactionsUseCase get() {
		return new DeleteGTransactionsUseCase(
				gTransactionRepositoryProvider.get(),
				serviceRepositoryProvider.get());
	}

	public static DeleteGTransactionsUseCase_Factory create(
			Provider<GTransactionRepository> gTransactionRepositoryProvider,
			Provider<ServiceRepository> serviceRepositoryProvider) {
		return new DeleteGTransactionsUseCase_Factory(
				gTransactionRepositoryProvider,
				serviceRepositoryProvider);
	}

	/**
	 * Skips the providers and passes the given repositories straight into the constructor.
	 */
	public static DeleteGTransactionsUseCase newInstance(
			GTransactionRepository gTransactionRepository,
			ServiceRepository serviceRepository) {
		return new DeleteGTransactionsUseCase(
				gTransactionRepository,
				serviceRepository);
	}
}
