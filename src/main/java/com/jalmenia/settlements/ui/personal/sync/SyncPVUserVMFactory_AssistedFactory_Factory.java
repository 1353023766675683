/*
 * Supplies SyncPVUserVMFactory_AssistedFactory instances to Dagger. It holds the four use case
 * providers for personal sync data, accepting that data, sync info and categories, and passes them
 * on unresolved. So no use case is obtained until the assisted factory's create is called. The
 * static create returns this factory, while newInstance builds the assisted factory directly from
 * the same four providers.
 */
package com.jalmenia.settlements.ui.personal.sync;

import com.jalmenia.settlements.interactor.personal.category.GetCategoriesUseCase;
import com.jalmenia.settlements.interactor.personal.sync.AcceptPersonalSyncDataUseCase;
import com.jalmenia.settlements.interactor.personal.sync.GetPersonalSyncDataUseCase;
import com.jalmenia.settlements.interactor.personal.sync.GetSyncInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SyncPVUserVMFactory_AssistedFactory_Factory implements Factory<SyncPVUserVMFactory_AssistedFactory> {
  private final Provider<GetPersonalSyncDataUseCase> getPersonalSyncDataUseCaseProvider;

  private final Provider<AcceptPersonalSyncDataUseCase> acceptPersonalSyncDataUseCaseProvider;

  private final Provider<GetSyncInfoUseCase> getSyncInfoUseCaseProvider;

  private final Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider;

  // Only stores the providers; it neither calls nor checks them.
  public SyncPVUserVMFactory_AssistedFactory_Factory(
      Provider<GetPersonalSyncDataUseCase> getPersonalSyncDataUseCaseProvider,
      Provider<AcceptPersonalSyncDataUseCase> acceptPersonalSyncDataUseCaseProvider,
      Provider<GetSyncInfoUseCase> getSyncInfoUseCaseProvider,
      Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider) {
    this.getPersonalSyncDataUseCaseProvider = getPersonalSyncDataUseCaseProvider;
    this.acceptPersonalSyncDataUseCaseProvider = acceptPersonalSyncDataUseCaseProvider;
    this.getSyncInfoUseCaseProvider = getSyncInfoUseCaseProvider;
    this.getCategoriesUseCaseProvider = getCategoriesUseCaseProvider;
  }

  @Override
  public SyncPVUserVMFactory_AssistedFactory get() {
    return new SyncPVUserVMFactory_AssistedFactory(getPersonalSyncDataUseCaseProvider, acceptPersonalSyncDataUseCaseProvider, getSyncInfoUseCaseProvider, getCategoriesUseCaseProvider);
  }

  // Static way to obtain this factory from the four providers, in the same order as the
  // constructor.
  public static SyncPVUserVMFactory_AssistedFactory_Factory create(
      Provider<GetPersonalSyncDataUseCase> getPersonalSyncDataUseCaseProvider,
      Provider<AcceptPersonalSyncDataUseCase> acceptPersonalSyncDataUseCaseProvider,
      Provider<GetSyncInfoUseCase> getSyncInfoUseCaseProvider,
      Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider) {
    return new SyncPVUserVMFactory_AssistedFactory_Factory(getPersonalSyncDataUseCaseProvider, acceptPersonalSyncDataUseCaseProvider, getSyncInfoUseCaseProvider, getCategoriesUseCaseProvider);
  }

  // Skips this factory and builds the assisted factory at once; the argument order must match the
  // assisted factory's constructor.
  public static SyncPVUserVMFactory_AssistedFactory newInstance(
      Provider<GetPersonalSyncDataUseCase> getPersonalSyncDataUseCaseProvider,
      Provider<AcceptPersonalSyncDataUseCase> acceptPersonalSyncDataUseCaseProvider,
      Provider<GetSyncInfoUseCase> getSyncInfoUseCaseProvider,
      Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider) {
    return new SyncPVUserVMFactory_AssistedFactory(getPersonalSyncDataUseCaseProvider, acceptPersonalSyncDataUseCaseProvider, getSyncInfoUseCaseProvider, getCategoriesUseCaseProvider);
  }
}
