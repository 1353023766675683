/*
 * Supplies ArchiveGroupsUseCase objects for dependency injection by storing seven providers and
 * resolving them only when get is called. The constructor order here is preferences, service,
 * group, user, global and cloud messaging repositories, then the error bundle factory. This
 * differs from the order used by AddMemberToGroupUseCase_Factory, so each factory must follow its
 * own use case's constructor rather than a shared pattern. create wraps providers into a factory,
 * and newInstance builds the use case directly from resolved objects.
 */
package com.jalmenia.settlements.interactor.group;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.CloudMessagingRepository;
import com.jalmenia.settlements.repository.GVUserRepository;
import com.jalmenia.settlements.repository.GlobalRepository;
import com.jalmenia.settlements.repository.GroupRepository;
import com.jalmenia.settlements.repository.Preferences;
import com.jalmenia.settlements.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class ArchiveGroupsUseCase_Factory implements Factory<ArchiveGroupsUseCase> {
	private final Provider<Preferences> preferencesProvider;

	private final Provider<ServiceRepository> serviceRepositoryProvider;

	private final Provider<GroupRepository> groupRepositoryProvider;

	/**
	 * Holds the GVUserRepository provider under the name userRepositoryProvider; it fills the
	 * fourth constructor argument.
	 */
	private final Provider<GVUserRepository> userRepositoryProvider;

	private final Provider<GlobalRepository> globalRepositoryProvider;

	/**
	 * Among the factories shown, only this one passes a CloudMessagingRepository, as the sixth
	 * constructor argument.
	 */
	private final Provider<CloudMessagingRepository> cloudMessagingRepositoryProvider;

	private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

	public ArchiveGroupsUseCase_Factory(
			Provider<Preferences> preferencesProvider,
			Provider<ServiceRepository> serviceRepositoryProvider,
			Provider<GroupRepository> groupRepositoryProvider,
			Provider<GVUserRepository> userRepositoryProvider,
			Provider<GlobalRepository> globalRepositoryProvider,
			Provider<CloudMessagingRepository> cloudMessagingRepositoryProvider,
			Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
		this.preferencesProvider = preferencesProvider;
		this.serviceRepositoryProvider = serviceRepositoryProvider;
		this.groupRepositoryProvider = groupRepositoryProvider;
		this.userRepositoryProvider = userRepositoryProvider;
		this.globalRepositoryProvider = globalRepositoryProvider;
		this.cloudMessagingRepositoryProvider = cloudMessagingRepositoryProvider;
		this.errorBundleFactoryProvider = errorBundleFactoryProvider;
	}

	@Override
	public ArchiveGroupsUseCase get() {
		return new ArchiveGroupsUseCase(
				preferencesProvider.get(),
				serviceRepositoryProvider.get(),
				groupRepositoryProvider.get(),
				userRepositoryProvider.get(),
				globalRepositoryProvider.get(),
				cloudMessagingRepositoryProvider.get(),
				errorBundleFactoryProvider.get());
	}

	/**
	 * Only stores the providers; nothing is resolved until get runs, so a provider that cannot
	 * supply its object fails at that point, not here.
	 */
	public static ArchiveGroupsUseCase_Factory create(
			Provider<Preferences> preferencesProvider,
			Provider<ServiceRepository> serviceRepositoryProvider,
			Provider<GroupRepository> groupRepositoryProvider,
			Provider<GVUserRepository> userRepositoryProvider,
			Provider<GlobalRepository> globalRepositoryProvider,
			Provider<CloudMessagingRepository> cloudMessagingRepositoryProvider,
			Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
		return new ArchiveGroupsUseCase_Factory(
				preferencesProvider,
				serviceRepositoryProvider,
				groupRepositoryProvider,
				userRepositoryProvider,
				globalRepositoryProvider,
				cloudMessagingRepositoryProvider,
				errorBundleFactoryProvider);
	}

	/**
	 * Direct construction path that bypasses providers; parameters are passed straight through in
	 * constructor order.
	 */
	public static ArchiveGroupsUseCase newInstance(
			Preferences preferences,
			ServiceRepository serviceRepository,
			GroupRepository groupRepository,
			GVUserRepository userRepository,
			GlobalRepository globalRepository,
			CloudMessagingRepository cloudMessagingRepository,
			ErrorBundleFactory errorBundleFactory) {
		return new ArchiveGroupsUseCase(
				preferences,
				serviceRepository,
				groupRepository,
				userRepository,
				globalRepository,
				cloudMessagingRepository,
				errorBundleFactory);
	}
}
