/*
 * Supplies GetActiveUsersFromGroupUseCase objects from one GVUserRepository provider, resolved on
 * each get call. newInstance takes the repository directly.
 */
package com.jalmenia.settlements.interactor.group;

import com.jalmenia.settlements.repository.GVUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class GetActiveUsersFromGroupUseCase_Factory implements Factory<GetActiveUsersFromGroupUseCase> {
	private final Provider<GVUserRepository> gvUserRepositoryProvider;

	public GetActiveUsersFromGroupUseCase_Factory(
			Provider<GVUserRepository> gvUserRepositoryProvider) {
		this.gvUserRepositoryProvider = gvUserRepositoryProvider;
	}

	@Override
	public GetActiveUsersFromGroupUseCase get() {
		return new GetActiveUsersFromGroupUseCase(gvUserRepositoryProvider.get());
	}

	public static GetActiveUsersFromGroupUseCase_Factory create(
			Provider<GVUserRepository> gvUserRepositoryProvider) {
		return new GetActiveUsersFromGroupUseCase_Factory(gvUserRepositoryProvider);
	}

	public static GetActiveUsersFromGroupUseCase newInstance(
			GVUserRepository gvUserRepository) {
		return new GetActiveUsersFromGroupUseCase(gvUserRepository);
	}
}
