/*
 * Supplies GetForWhomListInTransactionUseCase objects from three providers: a GVUserRepository, a
 * GTransactionRepository and an ErrorBundleFactory, in that constructor order. The providers are
 * stored at construction and resolved on every get call. create wraps providers, and newInstance
 * builds the use case from resolved objects.
 */
package com.jalmenia.settlements.interactor.group;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.GTransactionRepository;
import com.jalmenia.settlements.repository.GVUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class GetForWhomListInTransactionUseCase_Factory implements Factory<GetForWhomListInTransactionUseCase> {
	private final Provider<GVUserRepository> gvUserRepositoryProvider;

	private final Provider<GTransactionRepository> gTransactionRepositoryProvider;

	/**
	 * Supplies the error bundle factory passed as the third and last constructor argument.
	 */
	private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

	public GetForWhomListInTransactionUseCase_Factory(
			Provider<GVUserRepository> gvUserRepositoryProvider,
			Provider<GTransactionRepository> gTransactionRepositoryProvider,
			Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
		this.gvUserRepositoryProvider = gvUserRepositoryProvider;
		this.gTransactionRepositoryProvider = gTransactionRepositoryProvider;
		this.errorBundleFactoryProvider = errorBundleFactoryProvider;
	}

	@Override
	public GetForWhomListInTransactionUseCase get() {
		return new GetForWhomListInTransactionUseCase(
				gvUserRepositoryProvider.get(),
				gTransactionRepositoryProvider.get(),
				errorBundleFactoryProvider.get());
	}

	public static GetForWhomListInTransactionUseCase_Factory create(
			Provider<GVUserRepository> gvUserRepositoryProvider,
			Provider<GTransactionRepository> gTransactionRepositoryProvider,
			Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
		return new GetForWhomListInTransactionUseCase_Factory(
				gvUserRepositoryProvider,
				gTransactionRepositoryProvider,
				errorBundleFactoryProvider);
	}

	/**
	 * Builds the use case directly from resolved objects in the same order as get.
	 */
	public static GetForWhomListInTransactionUseCase newInstance(
			GVUserRepository gvUserRepository,
			GTransactionRepository gTransactionRepository,
			ErrorBundleFactory errorBundleFactory) {
		return new GetForWhomListInTransactionUseCase(
				gvUserRepository,
				gTransactionRepository,
				errorBundleFactory);
	}
}
