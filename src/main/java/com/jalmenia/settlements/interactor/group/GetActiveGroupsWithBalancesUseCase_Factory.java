/*
 * Supplies GetActiveGroupsWithBalancesUseCase objects from four providers: preferences, group,
 * user and transaction repositories, in that order. The same four providers in the same order are
 * used by GetArchivedGroupsWithBalancesUseCase_Factory. Providers are resolved only inside get.
 * create stores them, and newInstance builds the use case from resolved objects.
 */
package com.jalmenia.settlements.interactor.group;

import com.jalmenia.settlements.repository.GTransactionRepository;
import com.jalmenia.settlements.repository.GVUserRepository;
import com.jalmenia.settlements.repository.GroupRepository;
import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class GetActiveGroupsWithBalancesUseCase_Factory implements Factory<GetActiveGroupsWithBalancesUseCase> {
	/**
	 * Each provider is final and set only by the constructor, so one factory always draws from the
	 * same four sources.
	 */
	private final Provider<Preferences> preferencesProvider;

	private final Provider<GroupRepository> groupRepositoryProvider;

	private final Provider<GVUserRepository> userRepositoryProvider;

	private final Provider<GTransactionRepository> transactionRepositoryProvider;

	public GetActiveGroupsWithBalancesUseCase_Factory(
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
	public GetActiveGroupsWithBalancesUseCase get() {
		return new GetActiveGroupsWithBalancesUseCase(
				preferencesProvider.get(),
				groupRepositoryProvider.get(),
				userRepositoryProvider.get(),
				transactionRepositoryProvider.get());
	}

	public static GetActiveGroupsWithBalancesUseCase_Factory create(
			Provider<Preferences> preferencesProvider,
			Provider<GroupRepository> groupRepositoryProvider,
			Provider<GVUserRepository> userRepositoryProvider,
			Provider<GTransactionRepository> transactionRepositoryProvider) {
		return new GetActiveGroupsWithBalancesUseCase_Factory(
				preferencesProvider,
				groupRepositoryProvider,
				userRepositoryProvider,
				transactionRepositoryProvider);
	}

	/**
	 * Constructs the use case directly, without providers; parameter order matches get.
	 */
	public static GetActiveGroupsWithBalancesUseCase newInstance(
			Preferences preferences,
			GroupRepository groupRepository,
			GVUserRepository userRepository,
			GTransactionRepository transactionRepository) {
		return new GetActiveGroupsWithBalancesUseCase(
				preferences,
				groupRepository,
				userRepository,
				transactionRepository);
	}
}
