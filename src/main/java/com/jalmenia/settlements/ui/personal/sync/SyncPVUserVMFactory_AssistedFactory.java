/*
 * Builds a SyncPVUserVMFactory for a given sync code. It joins the runtime code with four injected
 * use cases: getting and accepting personal sync data, getting sync info, and getting categories.
 */
package com.jalmenia.settlements.ui.personal.sync;

import com.jalmenia.settlements.interactor.personal.category.GetCategoriesUseCase;
import com.jalmenia.settlements.interactor.personal.sync.AcceptPersonalSyncDataUseCase;
import com.jalmenia.settlements.interactor.personal.sync.GetPersonalSyncDataUseCase;
import com.jalmenia.settlements.interactor.personal.sync.GetSyncInfoUseCase;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SyncPVUserVMFactory_AssistedFactory implements SyncPVUserVMFactory.Creator {
  /**
   * Each use case is kept as a Provider and resolved only inside create.
   */
  private final Provider<GetPersonalSyncDataUseCase> getPersonalSyncDataUseCase;

  private final Provider<AcceptPersonalSyncDataUseCase> acceptPersonalSyncDataUseCase;

  private final Provider<GetSyncInfoUseCase> getSyncInfoUseCase;

  private final Provider<GetCategoriesUseCase> getCategoriesUseCase;

  @Inject
  public SyncPVUserVMFactory_AssistedFactory(Provider<GetPersonalSyncDataUseCase> getPersonalSyncDataUseCase,
      Provider<AcceptPersonalSyncDataUseCase> acceptPersonalSyncDataUseCase,
      Provider<GetSyncInfoUseCase> getSyncInfoUseCase,
      Provider<GetCategoriesUseCase> getCategoriesUseCase) {
    this.getPersonalSyncDataUseCase = getPersonalSyncDataUseCase;
    this.acceptPersonalSyncDataUseCase = acceptPersonalSyncDataUseCase;
    this.getSyncInfoUseCase = getSyncInfoUseCase;
    this.getCategoriesUseCase = getCategoriesUseCase;
  }

  @Override
  public SyncPVUserVMFactory create(String syncCode) {
    // Fetches every use case from its provider on each call and passes the sync code on as given,
    // with no null check here.
    return new SyncPVUserVMFactory(syncCode, getPersonalSyncDataUseCase.get(), acceptPersonalSyncDataUseCase.get(), getSyncInfoUseCase.get(), getCategoriesUseCase.get());
  }
}
