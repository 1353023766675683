/*
 * Supplies DeleteGroupsUseCase objects from four providers: service, group and user repositories
 * plus an error bundle factory, in that constructor order. The factory keeps only providers, so
 * dependencies are resolved each time get is called. create builds the factory from providers.
 * newInstance bypasses them for callers that already hold the objects.
 */
package com.jalmenia.settlements.interactor.group;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.GVUserRepository;
import com.jalmenia.settlements.repository.GroupRepository;
import com.jalmenia.settlements.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class DeleteGroupsUseCase_Factory implements Factory<DeleteGroupsUseCase> {
	/**
	 * The four provider fields are final and set once in the constructor; the factory holds no
	 * other state.
	 */
	private final Provider<ServiceRepository> serviceRepositoryProvider;

	private final Provider<GroupRepository> groupRepositoryProvider;

	private final Provider<GVUserRepository> gvUserRepositoryProvider;

	private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

	public DeleteGroupsUseCase_Factory(
			Provider<ServiceRepository> serviceRepositoryProvider,
			Provider<GroupRepository> groupRepositoryProvider,
			Provider<GVUserRepository> gvUserRepositoryProvider,
			Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
		this.serviceRepositoryProvider = serviceRepositoryProvider;
		this.groupRepositoryProvider = groupRepositoryProvider;
		this.gvUserRepositoryProvider = gvUserRepositoryProvider;
		this.errorBundleFactoryProvider = errorBundleFactoryProvider;
	}

	@Override
	public DeleteGroupsUseCase get() {
		return new DeleteGroupsUseCase(
				serviceRepositoryProvider.get(),
				groupRepositoryProvider.get(),
				gvUserRepositoryProvider.get(),
				errorBundleFactoryProvider.get());
	}

	public static DeleteGroupsUseCase_Factory create(
			Provider<ServiceRepository> serviceRepositoryProvider,
			Provider<GroupRepository> groupRepositoryProvider,
			Provider<GVUserRepository> gvUserRepositoryProvider,
			Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
		return new DeleteGroupsUseCase_Factory(
				serviceRepositoryProvider,
				groupRepositoryProvider,
				gvUserRepositoryProvider,
				errorBundleFactoryProvider);
	}

	/**
	 * Direct construction from ready objects; arguments pass through unchanged in constructor
	 * order.
	 */
	public static DeleteGroupsUseCase newInstance(
			ServiceRepository serviceRepository,
			GroupRepository groupRepository,
			GVUserRepository gvUserRepository,
			ErrorBundleFactory errorBundleFactory) {
		return new DeleteGroupsUseCase(
				serviceRepository,
				groupRepository,
				gvUserRepository,
				errorBundleFactory);
	}
}
