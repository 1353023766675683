/*
 * Supplies UserVMFactory_AssistedFactory instances to Dagger through the dagger.internal.Factory
 * contract. The fifteen use-case providers are handed in once, through the public constructor or
 * the static create method, and kept as final fields. Each get() call then passes them unchanged
 * to newInstance, which builds a new UserVMFactory_AssistedFactory. No provider is invoked
 * anywhere in this class, so use cases are resolved only later, when
 * UserVMFactory_AssistedFactory.create runs. The full path is: create here, then get, then
 * newInstance, then Creator.create on the result, then UserVMFactory construction.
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

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Factory, which Dagger treats as a Provider, so graph code that needs the assisted
 * factory calls get on an instance of this class; nothing is cached, so sharing one assisted
 * factory requires holding on to a returned value.
 */
public final class UserVMFactory_AssistedFactory_Factory implements Factory<UserVMFactory_AssistedFactory> {
  /**
   * These fields mirror the constructor parameters of UserVMFactory_AssistedFactory one to one,
   * with a Provider suffix on each name; they hold provider objects rather than use cases and are
   * passed on as providers, so the downstream factory requests its instances at create time.
   */
  private final Provider<GetPersonWithBalanceUseCase> getPersonUseCaseProvider;

  private final Provider<SavePVUserUseCase> savePVUserUseCaseProvider;

  private final Provider<GetGroupsWithBalancesByPUserIdUseCase> getGroupsWithBalancesByPUserIdProvider;

  private final Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider;

  private final Provider<SharePVUserUseCase> sharePVUserUseCaseProvider;

  private final Provider<UnsyncPVUserUseCase> unsyncPVUserUseCaseProvider;

  private final Provider<GetPTransactionsWithSenderAndReceiverUseCase> getPTransactionsWithSenderAndReceiverUseCaseProvider;

  private final Provider<SetApprovalStatusForPTransactionUseCase> setApprovalStatusForPTransactionUseCaseProvider;

  private final Provider<GetDefaultCurrencyUseCase> getDefaultCurrencyUseCaseProvider;

  private final Provider<GetIsPremiumUseCase> getIsPremiumUseCaseProvider;

  private final Provider<GetUserStatusUseCase> getUserStatusUseCaseProvider;

  private final Provider<GetIsPremiumUsedUseCase> getIsPremiumUsedUseCaseProvider;

  private final Provider<GetNeedToShowVideoBeforeShowPTransactionUseCase> getNeedToShowVideoBeforeShowPTransactionUseCaseProvider;

  private final Provider<NotePUserScreenLaunchedIfTrialUseCase> notePUserScreenLaunchedIfTrialUseCaseProvider;

  private final Provider<IsNeedToShowSyncForPremiumUseCase> isNeedToShowSyncForPremiumUseCaseProvider;

  /**
   * Stores the fifteen providers without calling any of them; the static create method forwards
   * here with its arguments in the same order, so both ways of building this object give the same
   * state.
   */
  public UserVMFactory_AssistedFactory_Factory(
      Provider<GetPersonWithBalanceUseCase> getPersonUseCaseProvider,
      Provider<SavePVUserUseCase> savePVUserUseCaseProvider,
      Provider<GetGroupsWithBalancesByPUserIdUseCase> getGroupsWithBalancesByPUserIdProvider,
      Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider,
      Provider<SharePVUserUseCase> sharePVUserUseCaseProvider,
      Provider<UnsyncPVUserUseCase> unsyncPVUserUseCaseProvider,
      Provider<GetPTransactionsWithSenderAndReceiverUseCase> getPTransactionsWithSenderAndReceiverUseCaseProvider,
      Provider<SetApprovalStatusForPTransactionUseCase> setApprovalStatusForPTransactionUseCaseProvider,
      Provider<GetDefaultCurrencyUseCase> getDefaultCurrencyUseCaseProvider,
      Provider<GetIsPremiumUseCase> getIsPremiumUseCaseProvider,
      Provider<GetUserStatusUseCase> getUserStatusUseCaseProvider,
      Provider<GetIsPremiumUsedUseCase> getIsPremiumUsedUseCaseProvider,
      Provider<GetNeedToShowVideoBeforeShowPTransactionUseCase> getNeedToShowVideoBeforeShowPTransactionUseCaseProvider,
      Provider<NotePUserScreenLaunchedIfTrialUseCase> notePUserScreenLaunchedIfTrialUseCaseProvider,
      Provider<IsNeedToShowSyncForPremiumUseCase> isNeedToShowSyncForPremiumUseCaseProvider) {
    // Assignments only, with no null checks, so a null provider is carried along and surfaces as a
    // NullPointerException only when UserVMFactory_AssistedFactory.create calls get on it.
    this.getPersonUseCaseProvider = getPersonUseCaseProvider;
    this.savePVUserUseCaseProvider = savePVUserUseCaseProvider;
    this.getGroupsWithBalancesByPUserIdProvider = getGroupsWithBalancesByPUserIdProvider;
    this.getCategoriesUseCaseProvider = getCategoriesUseCaseProvider;
    this.sharePVUserUseCaseProvider = sharePVUserUseCaseProvider;
    this.unsyncPVUserUseCaseProvider = unsyncPVUserUseCaseProvider;
    this.getPTransactionsWithSenderAndReceiverUseCaseProvider = getPTransactionsWithSenderAndReceiverUseCaseProvider;
    this.setApprovalStatusForPTransactionUseCaseProvider = setApprovalStatusForPTransactionUseCaseProvider;
    this.getDefaultCurrencyUseCaseProvider = getDefaultCurrencyUseCaseProvider;
    this.getIsPremiumUseCaseProvider = getIsPremiumUseCaseProvider;
    this.getUserStatusUseCaseProvider = getUserStatusUseCaseProvider;
    this.getIsPremiumUsedUseCaseProvider = getIsPremiumUsedUseCaseProvider;
    this.getNeedToShowVideoBeforeShowPTransactionUseCaseProvider = getNeedToShowVideoBeforeShowPTransactionUseCaseProvider;
    this.notePUserScreenLaunchedIfTrialUseCaseProvider = notePUserScreenLaunchedIfTrialUseCaseProvider;
    this.isNeedToShowSyncForPremiumUseCaseProvider = isNeedToShowSyncForPremiumUseCaseProvider;
  }

  /**
   * Returns a new UserVMFactory_AssistedFactory on every call, because newInstance always uses
   * new; two get calls give two distinct objects that share the same provider references.
   */
  @Override
  public UserVMFactory_AssistedFactory get() {
    // Goes through newInstance rather than calling the constructor itself, so get and direct
    // static callers reach the assisted factory's constructor by one path; the arguments are the
    // stored providers in declaration order.
    return newInstance(getPersonUseCaseProvider, savePVUserUseCaseProvider, getGroupsWithBalancesByPUserIdProvider, getCategoriesUseCaseProvider, sharePVUserUseCaseProvider, unsyncPVUserUseCaseProvider, getPTransactionsWithSenderAndReceiverUseCaseProvider, setApprovalStatusForPTransactionUseCaseProvider, getDefaultCurrencyUseCaseProvider, getIsPremiumUseCaseProvider, getUserStatusUseCaseProvider, getIsPremiumUsedUseCaseProvider, getNeedToShowVideoBeforeShowPTransactionUseCaseProvider, notePUserScreenLaunchedIfTrialUseCaseProvider, isNeedToShowSyncForPremiumUseCaseProvider);
  }

  /**
   * Wraps the fifteen providers in a new factory object without touching them; calling this twice
   * with the same providers gives two independent factories, and the get method of each still
   * builds a separate assisted factory on every call.
   */
  public static UserVMFactory_AssistedFactory_Factory create(
      Provider<GetPersonWithBalanceUseCase> getPersonUseCaseProvider,
      Provider<SavePVUserUseCase> savePVUserUseCaseProvider,
      Provider<GetGroupsWithBalancesByPUserIdUseCase> getGroupsWithBalancesByPUserIdProvider,
      Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider,
      Provider<SharePVUserUseCase> sharePVUserUseCaseProvider,
      Provider<UnsyncPVUserUseCase> unsyncPVUserUseCaseProvider,
      Provider<GetPTransactionsWithSenderAndReceiverUseCase> getPTransactionsWithSenderAndReceiverUseCaseProvider,
      Provider<SetApprovalStatusForPTransactionUseCase> setApprovalStatusForPTransactionUseCaseProvider,
      Provider<GetDefaultCurrencyUseCase> getDefaultCurrencyUseCaseProvider,
      Provider<GetIsPremiumUseCase> getIsPremiumUseCaseProvider,
      Provider<GetUserStatusUseCase> getUserStatusUseCaseProvider,
      Provider<GetIsPremiumUsedUseCase> getIsPremiumUsedUseCaseProvider,
      Provider<GetNeedToShowVideoBeforeShowPTransactionUseCase> getNeedToShowVideoBeforeShowPTransactionUseCaseProvider,
      Provider<NotePUserScreenLaunchedIfTrialUseCase> notePUserScreenLaunchedIfTrialUseCaseProvider,
      Provider<IsNeedToShowSyncForPremiumUseCase> isNeedToShowSyncForPremiumUseCaseProvider) {
    // Arguments pass positionally, but each parameter has its own Provider type, so reordering
    // them here or in the constructor fails to compile rather than silently miswiring a use case.
    return new UserVMFactory_AssistedFactory_Factory(getPersonUseCaseProvider, savePVUserUseCaseProvider, getGroupsWithBalancesByPUserIdProvider, getCategoriesUseCaseProvider, sharePVUserUseCaseProvider, unsyncPVUserUseCaseProvider, getPTransactionsWithSenderAndReceiverUseCaseProvider, setApprovalStatusForPTransactionUseCaseProvider, getDefaultCurrencyUseCaseProvider, getIsPremiumUseCaseProvider, getUserStatusUseCaseProvider, getIsPremiumUsedUseCaseProvider, getNeedToShowVideoBeforeShowPTransactionUseCaseProvider, notePUserScreenLaunchedIfTrialUseCaseProvider, isNeedToShowSyncForPremiumUseCaseProvider);
  }

  /**
   * Builds the assisted factory directly from providers and can be called without an instance of
   * this class; get depends on it, so a change to how the assisted factory is constructed belongs
   * here.
   */
  public static UserVMFactory_AssistedFactory newInstance(
      Provider<GetPersonWithBalanceUseCase> getPersonUseCaseProvider,
      Provider<SavePVUserUseCase> savePVUserUseCaseProvider,
      Provider<GetGroupsWithBalancesByPUserIdUseCase> getGroupsWithBalancesByPUserIdProvider,
      Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider,
      Provider<SharePVUserUseCase> sharePVUserUseCaseProvider,
      Provider<UnsyncPVUserUseCase> unsyncPVUserUseCaseProvider,
      Provider<GetPTransactionsWithSenderAndReceiverUseCase> getPTransactionsWithSenderAndReceiverUseCaseProvider,
      Provider<SetApprovalStatusForPTransactionUseCase> setApprovalStatusForPTransactionUseCaseProvider,
      Provider<GetDefaultCurrencyUseCase> getDefaultCurrencyUseCaseProvider,
      Provider<GetIsPremiumUseCase> getIsPremiumUseCaseProvider,
      Provider<GetUserStatusUseCase> getUserStatusUseCaseProvider,
      Provider<GetIsPremiumUsedUseCase> getIsPremiumUsedUseCaseProvider,
      Provider<GetNeedToShowVideoBeforeShowPTransactionUseCase> getNeedToShowVideoBeforeShowPTransactionUseCaseProvider,
      Provider<NotePUserScreenLaunchedIfTrialUseCase> notePUserScreenLaunchedIfTrialUseCaseProvider,
      Provider<IsNeedToShowSyncForPremiumUseCase> isNeedToShowSyncForPremiumUseCaseProvider) {
    // Hands the providers over unresolved, in the order of the @Inject constructor of
    // UserVMFactory_AssistedFactory; they are turned into use cases only when that object's create
    // is called with a user id, a local flag and a context id.
    return new UserVMFactory_AssistedFactory(getPersonUseCaseProvider, savePVUserUseCaseProvider, getGroupsWithBalancesByPUserIdProvider, getCategoriesUseCaseProvider, sharePVUserUseCaseProvider, unsyncPVUserUseCaseProvider, getPTransactionsWithSenderAndReceiverUseCaseProvider, setApprovalStatusForPTransactionUseCaseProvider, getDefaultCurrencyUseCaseProvider, getIsPremiumUseCaseProvider, getUserStatusUseCaseProvider, getIsPremiumUsedUseCaseProvider, getNeedToShowVideoBeforeShowPTransactionUseCaseProvider, notePUserScreenLaunchedIfTrialUseCaseProvider, isNeedToShowSyncForPremiumUseCaseProvider);
  }
}
