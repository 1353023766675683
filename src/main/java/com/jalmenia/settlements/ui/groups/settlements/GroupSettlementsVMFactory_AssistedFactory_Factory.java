/*
 * Supplies GroupSettlementsVMFactory_AssistedFactory instances through Dagger's Factory interface.
 * It holds the same thirteen providers the assisted factory needs, and on each get call it hands
 * them over unchanged to a new assisted factory. No dependency is looked up at this level, because
 * resolution waits until the assisted factory's create runs. The static create builds this holder
 * from a set of providers, and the static newInstance builds an assisted factory directly; get is
 * a thin wrapper over newInstance. The per-group values groupId and eId do not appear here, since
 * they arrive later through Creator.create.
 */
package com.jalmenia.settlements.ui.groups.settlements;

import com.jalmenia.settlements.interactor.app.IsNeedToShowInfoFabUseCase;
import com.jalmenia.settlements.interactor.group.DeleteGTransactionsUseCase;
import com.jalmenia.settlements.interactor.group.DeleteGVUsersUseCase;
import com.jalmenia.settlements.interactor.group.GetGroupUseCase;
import com.jalmenia.settlements.interactor.group.GetGroupWithBalanceUseCase;
import com.jalmenia.settlements.interactor.group.GetHasNewsUseCase;
import com.jalmenia.settlements.interactor.group.GetPeopleWithGroupBalancesUseCase;
import com.jalmenia.settlements.interactor.group.ShareGroupUseCase;
import com.jalmenia.settlements.interactor.group.SwapUsersUseCase;
import com.jalmenia.settlements.interactor.group.SyncGroupUseCase;
import com.jalmenia.settlements.interactor.pref.NeedToShowHintUseCase;
import com.jalmenia.settlements.interactor.pref.SetNotToShowHintUseCase;
import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing Dagger's Factory gives this class a no-argument get that yields the assisted
 * factory.
 */
public final class GroupSettlementsVMFactory_AssistedFactory_Factory implements Factory<GroupSettlementsVMFactory_AssistedFactory> {
  /**
   * Each field mirrors one constructor parameter of GroupSettlementsVMFactory_AssistedFactory and
   * is only stored and forwarded, never called, so its type must stay the same as that
   * parameter's.
   */
  private final Provider<GetGroupUseCase> getGroupUseCaseProvider;

  private final Provider<SyncGroupUseCase> syncGroupUseCaseProvider;

  private final Provider<GetGroupWithBalanceUseCase> getGroupWithBalanceUseCaseProvider;

  private final Provider<GetPeopleWithGroupBalancesUseCase> getPeopleWithGroupBalancesUseCaseProvider;

  private final Provider<SwapUsersUseCase> swapUsersUseCaseProvider;

  private final Provider<ShareGroupUseCase> shareGroupUseCaseProvider;

  private final Provider<GetHasNewsUseCase> getHasNewsUseCaseProvider;

  private final Provider<DeleteGVUsersUseCase> deleteGVUsersUseCaseProvider;

  private final Provider<DeleteGTransactionsUseCase> deleteGTransactionUseCaseProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<NeedToShowHintUseCase> needToShowHintUseCaseProvider;

  private final Provider<SetNotToShowHintUseCase> setNotToShowHintUseCaseProvider;

  private final Provider<IsNeedToShowInfoFabUseCase> isNeedToShowInfoFabUseCaseProvider;

  /**
   * Stores the providers in the order given; no provider is called, so building this object
   * triggers no dependency creation.
   */
  public GroupSettlementsVMFactory_AssistedFactory_Factory(
      Provider<GetGroupUseCase> getGroupUseCaseProvider,
      Provider<SyncGroupUseCase> syncGroupUseCaseProvider,
      Provider<GetGroupWithBalanceUseCase> getGroupWithBalanceUseCaseProvider,
      Provider<GetPeopleWithGroupBalancesUseCase> getPeopleWithGroupBalancesUseCaseProvider,
      Provider<SwapUsersUseCase> swapUsersUseCaseProvider,
      Provider<ShareGroupUseCase> shareGroupUseCaseProvider,
      Provider<GetHasNewsUseCase> getHasNewsUseCaseProvider,
      Provider<DeleteGVUsersUseCase> deleteGVUsersUseCaseProvider,
      Provider<DeleteGTransactionsUseCase> deleteGTransactionUseCaseProvider,
      Provider<Preferences> preferencesProvider,
      Provider<NeedToShowHintUseCase> needToShowHintUseCaseProvider,
      Provider<SetNotToShowHintUseCase> setNotToShowHintUseCaseProvider,
      Provider<IsNeedToShowInfoFabUseCase> isNeedToShowInfoFabUseCaseProvider) {
    this.getGroupUseCaseProvider = getGroupUseCaseProvider;
    this.syncGroupUseCaseProvider = syncGroupUseCaseProvider;
    this.getGroupWithBalanceUseCaseProvider = getGroupWithBalanceUseCaseProvider;
    this.getPeopleWithGroupBalancesUseCaseProvider = getPeopleWithGroupBalancesUseCaseProvider;
    this.swapUsersUseCaseProvider = swapUsersUseCaseProvider;
    this.shareGroupUseCaseProvider = shareGroupUseCaseProvider;
    this.getHasNewsUseCaseProvider = getHasNewsUseCaseProvider;
    this.deleteGVUsersUseCaseProvider = deleteGVUsersUseCaseProvider;
    this.deleteGTransactionUseCaseProvider = deleteGTransactionUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.needToShowHintUseCaseProvider = needToShowHintUseCaseProvider;
    this.setNotToShowHintUseCaseProvider = setNotToShowHintUseCaseProvider;
    this.isNeedToShowInfoFabUseCaseProvider = isNeedToShowInfoFabUseCaseProvider;
  }

  /**
   * Returns a new assisted factory on every call rather than caching one; because the providers
   * pass through unresolved, repeated get calls are cheap and every resulting factory shares the
   * same provider objects.
   */
  @Override
  public GroupSettlementsVMFactory_AssistedFactory get() {
    // The argument order here must match newInstance's parameter list, which in turn matches the
    // assisted factory's constructor.
    return newInstance(getGroupUseCaseProvider, syncGroupUseCaseProvider, getGroupWithBalanceUseCaseProvider, getPeopleWithGroupBalancesUseCaseProvider, swapUsersUseCaseProvider, shareGroupUseCaseProvider, getHasNewsUseCaseProvider, deleteGVUsersUseCaseProvider, deleteGTransactionUseCaseProvider, preferencesProvider, needToShowHintUseCaseProvider, setNotToShowHintUseCaseProvider, isNeedToShowInfoFabUseCaseProvider);
  }

  /**
   * Static entry point that only forwards to the constructor, so a null argument is stored as it
   * is and fails later, when an assisted factory's create calls get on it.
   */
  public static GroupSettlementsVMFactory_AssistedFactory_Factory create(
      Provider<GetGroupUseCase> getGroupUseCaseProvider,
      Provider<SyncGroupUseCase> syncGroupUseCaseProvider,
      Provider<GetGroupWithBalanceUseCase> getGroupWithBalanceUseCaseProvider,
      Provider<GetPeopleWithGroupBalancesUseCase> getPeopleWithGroupBalancesUseCaseProvider,
      Provider<SwapUsersUseCase> swapUsersUseCaseProvider,
      Provider<ShareGroupUseCase> shareGroupUseCaseProvider,
      Provider<GetHasNewsUseCase> getHasNewsUseCaseProvider,
      Provider<DeleteGVUsersUseCase> deleteGVUsersUseCaseProvider,
      Provider<DeleteGTransactionsUseCase> deleteGTransactionUseCaseProvider,
      Provider<Preferences> preferencesProvider,
      Provider<NeedToShowHintUseCase> needToShowHintUseCaseProvider,
      Provider<SetNotToShowHintUseCase> setNotToShowHintUseCaseProvider,
      Provider<IsNeedToShowInfoFabUseCase> isNeedToShowInfoFabUseCaseProvider) {
    return new GroupSettlementsVMFactory_AssistedFactory_Factory(getGroupUseCaseProvider, syncGroupUseCaseProvider, getGroupWithBalanceUseCaseProvider, getPeopleWithGroupBalancesUseCaseProvider, swapUsersUseCaseProvider, shareGroupUseCaseProvider, getHasNewsUseCaseProvider, deleteGVUsersUseCaseProvider, deleteGTransactionUseCaseProvider, preferencesProvider, needToShowHintUseCaseProvider, setNotToShowHintUseCaseProvider, isNeedToShowInfoFabUseCaseProvider);
  }

  /**
   * Builds an assisted factory without going through a Factory instance, for callers that already
   * hold the thirteen providers; get delegates here so both paths construct the object the same
   * way.
   */
  public static GroupSettlementsVMFactory_AssistedFactory newInstance(
      Provider<GetGroupUseCase> getGroupUseCaseProvider,
      Provider<SyncGroupUseCase> syncGroupUseCaseProvider,
      Provider<GetGroupWithBalanceUseCase> getGroupWithBalanceUseCaseProvider,
      Provider<GetPeopleWithGroupBalancesUseCase> getPeopleWithGroupBalancesUseCaseProvider,
      Provider<SwapUsersUseCase> swapUsersUseCaseProvider,
      Provider<ShareGroupUseCase> shareGroupUseCaseProvider,
      Provider<GetHasNewsUseCase> getHasNewsUseCaseProvider,
      Provider<DeleteGVUsersUseCase> deleteGVUsersUseCaseProvider,
      Provider<DeleteGTransactionsUseCase> deleteGTransactionUseCaseProvider,
      Provider<Preferences> preferencesProvider,
      Provider<NeedToShowHintUseCase> needToShowHintUseCaseProvider,
      Provider<SetNotToShowHintUseCase> setNotToShowHintUseCaseProvider,
      Provider<IsNeedToShowInfoFabUseCase> isNeedToShowInfoFabUseCaseProvider) {
    // Passes each Provider object itself rather than its value, which keeps every get call
    // deferred until GroupSettlementsVMFactory_AssistedFactory.create runs.
    return new GroupSettlementsVMFactory_AssistedFactory(getGroupUseCaseProvider, syncGroupUseCaseProvider, getGroupWithBalanceUseCaseProvider, getPeopleWithGroupBalancesUseCaseProvider, swapUsersUseCaseProvider, shareGroupUseCaseProvider, getHasNewsUseCaseProvider, deleteGVUsersUseCaseProvider, deleteGTransactionUseCaseProvider, preferencesProvider, needToShowHintUseCaseProvider, setNotToShowHintUseCaseProvider, isNeedToShowInfoFabUseCaseProvider);
  }
}
