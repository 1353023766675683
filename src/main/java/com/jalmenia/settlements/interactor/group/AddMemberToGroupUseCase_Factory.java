/*
 * Supplies AddMemberToGroupUseCase objects for dependency injection by holding one Provider for
 * each constructor dependency and asking each provider for its object only when get is called. The
 * six providers are stored once at construction and read in one fixed order: group, user and
 * service repositories, the error bundle factory, preferences, then the global repository. That
 * order matches the use case constructor. create builds the factory from providers. newInstance
 * skips providers and builds the use case straight from objects the caller already has.
 */
package com.jalmenia.settlements.interactor.group;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.GVUserRepository;
import com.jalmenia.settlements.repository.GlobalRepository;
import com.jalmenia.settlements.repository.GroupRepository;
import com.jalmenia.settlements.repository.Preferences;
import com.jalmenia.settlements.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class AddMemberToGroupUseCase_Factory implements Factory<AddMemberToGroupUseCase> {
	/**
	 * Providers are kept instead of resolved objects, so no repository is obtained until a use
	 * case is requested.
	 */
	private final Provider<GroupRepository> groupRepositoryProvider;

	private final Provider<GVUserRepository> gvUserRepositoryProvider;

	private final Provider<ServiceRepository> serviceRepositoryProvider;

	private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

	private final Provider<Preferences> preferencesProvider;

	private final Provider<GlobalRepository> globalRepositoryProvider;

	public AddMemberToGroupUseCase_Factory(
			Provider<GroupRepository> groupRepositoryProvider,
			Provider<GVUserRepository> gvUserRepositoryProvider,
			Provider<ServiceRepository> serviceRepositoryProvider,
			Provider<ErrorBundleFactory> errorBundleFactoryProvider,
			Provider<Preferences> preferencesProvider,
			Provider<GlobalRepository> globalRepositoryProvider) {
		this.groupRepositoryProvider = groupRepositoryProvider;
		this.gvUserRepositoryProvider = gvUserRepositoryProvider;
		this.serviceRepositoryProvider = serviceRepositoryProvider;
		this.errorBundleFactoryProvider = errorBundleFactoryProvider;
		this.preferencesProvider = preferencesProvider;
		this.globalRepositoryProvider = globalRepositoryProvider;
	}

	@Override
	public AddMemberToGroupUseCase get() {
		return new AddMemberToGroupUseCase(
				groupRepositoryProvider.get(),
				gvUserRepositoryProvider.get(),
				serviceRepositoryProvider.get(),
				errorBundleFactoryProvider.get(),
				preferencesProvider.get(),
				globalRepositoryProvider.get());
	}

	public static AddMemberToGroupUseCase_Factory create(
			Provider<GroupRepository> groupRepositoryProvider,
			Provider<GVUserRepository> gvUserRepositoryProvider,
			Provider<ServiceRepository> serviceRepositoryProvider,
			Provider<ErrorBundleFactory> errorBundleFactoryProvider,
			Provider<Preferences> preferencesProvider,
			Provider<GlobalRepository> globalRepositoryProvider) {
		return new AddMemberToGroupUseCase_Factory(
				groupRepositoryProvider,
				gvUserRepositoryProvider,
				serviceRepositoryProvider,
				errorBundleFactoryProvider,
				preferencesProvider,
				globalRepositoryProvider);
	}

	/**
	 * Builds the use case from objects already in hand, with no provider lookup; arguments pass
	 * through in the same order as in get.
	 */
	public static AddMemberToGroupUseCase newInstance(
			GroupRepository groupRepository,
			GVUserRepository gvUserRepository,
			ServiceRepository serviceRepository,
			ErrorBundleFactory errorBundleFactory,
			Preferences preferences,
			GlobalRepository globalRepository) {
		return new AddMemberToGroupUseCase(
				groupRepository,
				gvUserRepository,
				serviceRepository,
				errorBundleFactory,
				preferences,
				globalRepository);
	}
}
