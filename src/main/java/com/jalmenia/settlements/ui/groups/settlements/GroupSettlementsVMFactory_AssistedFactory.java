/*
 * Builds GroupSettlementsVMFactory objects for one group. It joins two values the caller passes
 * in, the group id and eId, to thirteen dependencies that it holds as javax.inject Providers. The
 * providers are stored when this object is built and are only asked for their values inside
 * create, so building this object looks up no use case. Each create call takes whatever each
 * binding yields at that moment.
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

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The only state is the final provider fields, so one instance can serve any number of create
 * calls.
 */
public final class GroupSettlementsVMFactory_AssistedFactory implements GroupSettlementsVMFactory.Creator {
  /**
   * Each provider field is assigned once in the constructor and never replaced; a null provider
   * would surface only as a NullPointerException when create calls get on it.
   */
  private final Provider<GetGroupUseCase> getGroupUseCase;

  private final Provider<SyncGroupUseCase> syncGroupUseCase;

  private final Provider<GetGroupWithBalanceUseCase> getGroupWithBalanceUseCase;

  private final Provider<GetPeopleWithGroupBalancesUseCase> getPeopleWithGroupBalancesUseCase;

  private final Provider<SwapUsersUseCase> swapUsersUseCase;

  private final Provider<ShareGroupUseCase> shareGroupUseCase;

  private final Provider<GetHasNewsUseCase> getHasNewsUseCase;

  private final Provider<DeleteGVUsersUseCase> deleteGVUsersUseCase;

  private final Provider<DeleteGTransactionsUseCase> deleteGTransactionUseCase;

  private final Provider<Preferences> preferences;

  private final Provider<NeedToShowHintUseCase> needToShowHintUseCase;

  private final Provider<SetNotToShowHintUseCase> setNotToShowHintUseCase;

  private final Provider<IsNeedToShowInfoFabUseCase> isNeedToShowInfoFabUseCase;

  @Inject
  public GroupSettlementsVMFactory_AssistedFactory(Provider<GetGroupUseCase> getGroupUseCase,
      Provider<SyncGroupUseCase> syncGroupUseCase,
      Provider<GetGroupWithBalanceUseCase> getGroupWithBalanceUseCase,
      Provider<GetPeopleWithGroupBalancesUseCase> getPeopleWithGroupBalancesUseCase,
      Provider<SwapUsersUseCase> swapUsersUseCase, Provider<ShareGroupUseCase> shareGroupUseCase,
      Provider<GetHasNewsUseCase> getHasNewsUseCase,
      Provider<DeleteGVUsersUseCase> deleteGVUsersUseCase,
      Provider<DeleteGTransactionsUseCase> deleteGTransactionUseCase,
      Provider<Preferences> preferences,
      Provider<NeedToShowHintUseCase> needToShowHintUseCase,
      Provider<SetNotToShowHintUseCase> setNotToShowHintUseCase,
      Provider<IsNeedToShowInfoFabUseCase> isNeedToShowInfoFabUseCase) {
    this.getGroupUseCase = getGroupUseCase;
    this.syncGroupUseCase = syncGroupUseCase;
    this.getGroupWithBalanceUseCase = getGroupWithBalanceUseCase;
    this.getPeopleWithGroupBalancesUseCase = getPeopleWithGroupBalancesUseCase;
    this.swapUsersUseCase = swapUsersUseCase;
    this.shareGroupUseCase = shareGroupUseCase;
    this.getHasNewsUseCase = getHasNewsUseCase;
    this.deleteGVUsersUseCase = deleteGVUsersUseCase;
    this.deleteGTransactionUseCase = deleteGTransactionUseCase;
    this.preferences = preferences;
    this.needToShowHintUseCase = needToShowHintUseCase;
    this.setNotToShowHintUseCase = setNotToShowHintUseCase;
    this.isNeedToShowInfoFabUseCase = isNeedToShowInfoFabUseCase;
  }

  /**
   * Resolves all thirteen providers again on every call, so two calls with the same groupId and
   * eId give two distinct GroupSettlementsVMFactory objects; whether they share dependency
   * instances depends on how each provider's binding is scoped.
   */
  @Override
  public GroupSettlementsVMFactory create(long groupId, String eId) {
    // Arguments are positional: groupId and eId come first, then the resolved dependencies in the
    // order the GroupSettlementsVMFactory constructor declares them; a new dependency needs a
    // field, a constructor parameter and a get call here.
    return new GroupSettlementsVMFactory(groupId, eId, getGroupUseCase.get(), syncGroupUseCase.get(), getGroupWithBalanceUseCase.get(), getPeopleWithGroupBalancesUseCase.get(), swapUsersUseCase.get(), shareGroupUseCase.get(), getHasNewsUseCase.get(), deleteGVUsersUseCase.get(), deleteGTransactionUseCase.get(), preferences.get(), needToShowHintUseCase.get(), setNotToShowHintUseCase.get(), isNeedToShowInfoFabUseCase.get());
  }
}
