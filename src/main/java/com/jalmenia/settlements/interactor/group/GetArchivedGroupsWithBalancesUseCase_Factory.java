/*
 * Supplies GetArchivedGroupsWithBalancesUseCase objects from four providers: preferences, group,
 * user and transaction repositories, in that order. The dependency list is the same as the one in
 * GetActiveGroupsWithBalancesUseCase_Factory. Nothing is resolved until get is called. create
 * stores the providers, and newInstance bypasses them for already resolved objects.
 */
package com.jalmenia.settlements.interactor.group;

import com.jalmenia.settlements.repository.GTransactionRepository;
import com.jalmenia.settlements.repository.GVUserRepository;
import com.jalmenia.settlements.repository.GroupRepository;
import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class GetArchivedGroupsWithBalancesUseCase_Factory implements Factory<GetArchivedGroupsWithBalancesUseCase> {
	/**
	 * Provider fields are final and assigned once, so they keep the same sources for the factory's
	 * whole lifetime.
	 */
	private final Provider<Preferences> preferencesProvider;

	private final Provider<GroupRepository> groupRepositoryProvider;

	private final Provider<GVUserRepository> userRepositoryProvider;

	private final Provider<GTransactionRepository> transactionRepositoryProvider;

	public GetArchivedGroupsWithBalancesUseCase_Factory(
			Provider<Preferences> preferencesProvider,
			Provider<GroupRepository> groupRepositoryProvider,
			Provider<GVUserRepository> userRepositoryProvider,
			Provider<GTransactionRepository> transactionRepositoryProvider) {
		this.preferencesProvider = preferencesProvider;
		this.groupRepositoryProvider = groupRepositoryProvider;
		this.userRepositoryProvider = userRepositoryProvider;
		this.transactionRepositoryProvider = transactionRepositoryProvider;
	}

	@Override
	public GetArchivedGroupsWithBalancesUseCase get() {
		return new GetArchivedGroupsWithBalancesUseCase(
				preferencesProvider.get(),
				groupRepositoryProvider.get(),
				userRepositoryProvider.get(),
				transactionRepositoryProvider.get());
	}

	public static GetArchivedGroupsWithBalancesUseCase_Factory create(
			Provider<Preferences> preferencesProvider,
			Provider<GroupRepository> groupRepositoryProvider,
			Provider<GVUserRepository> userRepositoryProvider,
			Provider<GTransactionRepository> transactionRepositoryProvider) {
		return new GetArchivedGroupsWithBalancesUseCase_Factory(
				preferencesProvider,
				groupRepositoryProvider,
				userRepositoryProvider,
				transactionRepositoryProvider);
	}

	/**
	 * Passes ready objects straight into the constructor; the order must match the use case's
	 * parameters.
	 */
	public static GetArchivedGroupsWithBalancesUseCase newInstance(
			Preferences preferences,
			GroupRepository groupRepository,
			GVUserRepository userRepository,
			GTransactionRepository transactionRepository) {
		return new GetArchivedGroupsWithBalancesUseCase(
				preferences,
				groupRepository,
				userRepository,
				transactionRepository);
	}
}
