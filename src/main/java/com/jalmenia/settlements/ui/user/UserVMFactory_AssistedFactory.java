/*
 * Builds a UserVMFactory for one user screen by pairing three values known only at call time (a
 * user id, a local flag and a context id) with fifteen use cases taken from injected providers.
 * The constructor only stores the providers, and nothing is resolved until create runs. Each
 * create call asks every provider for an instance again, so whether two factories share a use case
 * depends on how each binding is scoped. Callers hold this object as a UserVMFactory.Creator and
 * call create once for each factory they need.
 */
package com.jalmenia.settlements.ui.user;

import com.jalmenia.settlements.interactor.app.IsNeedToShowSyncForPremiumUseCase;
import com.jalmenia.settlements.interactor.app.NotePUserScreenLaunchedIfTrialUseCase;
import com.jalmenia.settlements.interactor.features.GetIsPremiumUseCase;
import com.jalmenia.settlements.interactor.features.GetIsPremiumUsedUseCase;
import com.jalmenia.settlements.interactor.group.GetGroupsWithBalancesByPUserIdUseCase;
import com.jalmenia.settlements.interactor.personal.category.GetCategoriesUseCase;
import com.jalmenia.settlements.interactor.personal.sync.SharePVUserUseCase;
import com.jalmenia.settlements.interactor.personal.sync.UnsyncPVUserUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.GetNeedToShowVideoBeforeShowPTransactionUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.GetPTransactionsWithSenderAndReceiverUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.SetApprovalStatusForPTransactionUseCase;
import com.jalmenia.settlements.interactor.personal.user.GetPersonWithBalanceUseCase;
import com.jalmenia.settlements.interactor.personal.user.SavePVUserUseCase;
import com.jalmenia.settlements.interactor.service.GetUserStatusUseCase;
import com.jalmenia.settlements.interactor.settings.GetDefaultCurrencyUseCase;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Implements Creator so a caller supplies only the per-screen values, while every other
 * UserVMFactory constructor argument comes from the provider fields below.
 */
public final class UserVMFactory_AssistedFactory implements UserVMFactory.Creator {
  /**
   * Each field below holds a Provider rather than a use case, so no use case is obtained when this
   * object is built; the fifteen fields are read only in create.
   */
  private final Provider<GetPersonWithBalanceUseCase> getPersonUseCase;

  private final Provider<SavePVUserUseCase> savePVUserUseCase;

  private final Provider<GetGroupsWithBalancesByPUserIdUseCase> getGroupsWithBalancesByPUserId;

  private final Provider<GetCategoriesUseCase> getCategoriesUseCase;

  private final Provider<SharePVUserUseCase> sharePVUserUseCase;

  private final Provider<UnsyncPVUserUseCase> unsyncPVUserUseCase;

  private final Provider<GetPTransactionsWithSenderAndReceiverUseCase> getPTransactionsWithSenderAndReceiverUseCase;

  private final Provider<SetApprovalStatusForPTransactionUseCase> setApprovalStatusForPTransactionUseCase;

  private final Provider<GetDefaultCurrencyUseCase> getDefaultCurrencyUseCase;

  private final Provider<GetIsPremiumUseCase> getIsPremiumUseCase;

  private final Provider<GetUserStatusUseCase> getUserStatusUseCase;

  private final Provider<GetIsPremiumUsedUseCase> getIsPremiumUsedUseCase;

  private final Provider<GetNeedToShowVideoBeforeShowPTransactionUseCase> getNeedToShowVideoBeforeShowPTransactionUseCase;

  private final Provider<NotePUserScreenLaunchedIfTrialUseCase> notePUserScreenLaunchedIfTrialUseCase;

  private final Provider<IsNeedToShowSyncForPremiumUseCase> isNeedToShowSyncForPremiumUseCase;

  /**
   * Every parameter has a distinct Provider type, so a misordered call from newInstance in
   * UserVMFactory_AssistedFactory_Factory fails to compile instead of wiring the wrong use case.
   */
  @Inject
  public UserVMFactory_AssistedFactory(
      Provider<GetPersonWithBalanceUseCase> getPersonUseCase,
      Provider<SavePVUserUseCase> savePVUserUseCase,
      Provider<GetGroupsWithBalancesByPUserIdUseCase> getGroupsWithBalancesByPUserId,
      Provider<GetCategoriesUseCase> getCategoriesUseCase,
      Provider<SharePVUserUseCase> sharePVUserUseCase,
      Provider<UnsyncPVUserUseCase> unsyncPVUserUseCase,
      Provider<GetPTransactionsWithSenderAndReceiverUseCase> getPTransactionsWithSenderAndReceiverUseCase,
      Provider<SetApprovalStatusForPTransactionUseCase> setApprovalStatusForPTransactionUseCase,
      Provider<GetDefaultCurrencyUseCase> getDefaultCurrencyUseCase,
      Provider<GetIsPremiumUseCase> getIsPremiumUseCase,
      Provider<GetUserStatusUseCase> getUserStatusUseCase,
      Provider<GetIsPremiumUsedUseCase> getIsPremiumUsedUseCase,
      Provider<GetNeedToShowVideoBeforeShowPTransactionUseCase> getNeedToShowVideoBeforeShowPTransactionUseCase,
      Provider<NotePUserScreenLaunchedIfTrialUseCase> notePUserScreenLaunchedIfTrialUseCase,
      Provider<IsNeedToShowSyncForPremiumUseCase> isNeedToShowSyncForPremiumUseCase) {
    // Only stores references and calls no provider, so constructing this object triggers no
    // use-case construction; the final fields are never reassigned afterwards.
    this.getPersonUseCase = getPersonUseCase;
    this.savePVUserUseCase = savePVUserUseCase;
    this.getGroupsWithBalancesByPUserId = getGroupsWithBalancesByPUserId;
    this.getCategoriesUseCase = getCategoriesUseCase;
    this.sharePVUserUseCase = sharePVUserUseCase;
    this.unsyncPVUserUseCase = unsyncPVUserUseCase;
    this.getPTransactionsWithSenderAndReceiverUseCase = getPTransactionsWithSenderAndReceiverUseCase;
    this.setApprovalStatusForPTransactionUseCase = setApprovalStatusForPTransactionUseCase;
    this.getDefaultCurrencyUseCase = getDefaultCurrencyUseCase;
    this.getIsPremiumUseCase = getIsPremiumUseCase;
    this.getUserStatusUseCase = getUserStatusUseCase;
    this.getIsPremiumUsedUseCase = getIsPremiumUsedUseCase;
    this.getNeedToShowVideoBeforeShowPTransactionUseCase = getNeedToShowVideoBeforeShowPTransactionUseCase;
    this.notePUserScreenLaunchedIfTrialUseCase = notePUserScreenLaunchedIfTrialUseCase;
    this.isNeedToShowSyncForPremiumUseCase = isNeedToShowSyncForPremiumUseCase;
  }

  /**
   * userId, isLocal and contextId become the first three UserVMFactory constructor arguments
   * unchanged; userId and contextId are both long, so a call such as create(42, true, 7) that
   * swaps them still compiles and yields a factory whose userId is 7 and contextId is 42.
   */
  @Override
  public UserVMFactory create(long userId, boolean isLocal, long contextId) {
    // Calls get on all fifteen providers, left to right in the order the UserVMFactory constructor
    // expects, once per create call; if one throws, the providers before it have already run, no
    // UserVMFactory is returned and the exception propagates.
    return new UserVMFactory(userId, isLocal, contextId, getPersonUseCase.get(), savePVUserUseCase.get(), getGroupsWithBalancesByPUserId.get(), getCategoriesUseCase.get(), sharePVUserUseCase.get(), unsyncPVUserUseCase.get(), getPTransactionsWithSenderAndReceiverUseCase.get(), setApprovalStatusForPTransactionUseCase.get(), getDefaultCurrencyUseCase.get(), getIsPremiumUseCase.get(), getUserStatusUseCase.get(), getIsPremiumUsedUseCase.get(), getNeedToShowVideoBeforeShowPTransactionUseCase.get(), notePUserScreenLaunchedIfTrialUseCase.get(), isNeedToShowSyncForPremiumUseCase.get());
  }
}
