package com.jalmenia.settlements.di;

import com.jalmenia.settlements.di.modules.AppModule;
import com.jalmenia.settlements.di.modules.DataModule;
import com.jalmenia.settlements.di.modules.MiscModule;
import com.jalmenia.settlements.di.modules.NetworkModule;
import com.jalmenia.settlements.interactor.app.IsNeedToShowInfoFabUseCase;
import com.jalmenia.settlements.interactor.app.IsNeedToShowSyncForPremiumUseCase;
import com.jalmenia.settlements.interactor.app.NotePUserScreenLaunchedIfTrialUseCase;
import com.jalmenia.settlements.interactor.currency.GetAvailableCurrenciesUseCase;
import com.jalmenia.settlements.interactor.currency.GetCurrencyRatioUseCase;
import com.jalmenia.settlements.interactor.epxense.DeleteExpenseTransactionUseCase;
import com.jalmenia.settlements.interactor.epxense.GetActiveExpensesUseCase;
import com.jalmenia.settlements.interactor.epxense.GetExpenseTransactionUseCase;
import com.jalmenia.settlements.interactor.epxense.GetExpenseUseCase;
import com.jalmenia.settlements.interactor.epxense.GetExpensesUseCase;
import com.jalmenia.settlements.interactor.epxense.GetNeedToShowInterstitialAdExpenseUseCase;
import com.jalmenia.settlements.interactor.epxense.SaveExpenseTransactionUseCase;
import com.jalmenia.settlements.interactor.epxense.UpdateExpenseTransactionUseCase;
import com.jalmenia.settlements.interactor.features.GetIsPremiumUseCase;
import com.jalmenia.settlements.interactor.features.GetIsPremiumUsedUseCase;
import com.jalmenia.settlements.interactor.features.GetReceiptFeatureAvailableUseCase;
import com.jalmenia.settlements.interactor.group.DeleteGTransactionsUseCase;
import com.jalmenia.settlements.interactor.group.DeleteGVUsersUseCase;
import com.jalmenia.settlements.interactor.group.GetForWhomUseCase_Factory;
import com.jalmenia.settlements.interactor.group.GetGTransfersUseCase;
import com.jalmenia.settlements.interactor.group.GetGVirtualUserWithBalanceUseCase;
import com.jalmenia.settlements.interactor.group.GetGroupUseCase;
import com.jalmenia.settlements.interactor.group.GetGroupWithBalanceUseCase;
import com.jalmenia.settlements.interactor.group.GetGroupsByGUserIdUseCase;
import com.jalmenia.settlements.interactor.group.GetGroupsWithBalancesByPUserIdUseCase;
import com.jalmenia.settlements.interactor.group.GetHasNewsUseCase;
import com.jalmenia.settlements.interactor.group.GetPeopleWithGroupBalancesUseCase;
import com.jalmenia.settlements.interactor.group.GetTransactionsWithTransfersUseCase;
import com.jalmenia.settlements.interactor.group.IsAnyUserInGroupOccupiedByMeUseCase;
import com.jalmenia.settlements.interactor.group.SaveGVUserUseCase;
import com.jalmenia.settlements.interactor.group.SetWhoPaidUseCase_Factory;
import com.jalmenia.settlements.interactor.group.ShareGroupUseCase;
import com.jalmenia.settlements.interactor.group.SplitAmountUseCase_Factory;
import com.jalmenia.settlements.interactor.group.SplitInitialAmountUseCase_Factory;
import com.jalmenia.settlements.interactor.personal.category.GetCategoriesUseCase;
import com.jalmenia.settlements.interactor.personal.sync.SharePVUserUseCase;
import com.jalmenia.settlements.interactor.personal.sync.UnsyncPVUserUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.GetNeedToShowVideoBeforeShowPTransactionUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.GetPTransactionsWithSenderAndReceiverUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.GetPersonalTransactionUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.SetApprovalStatusForPTransactionUseCase;
import com.jalmenia.settlements.interactor.personal.user.GetPMyselfUseCase;
import com.jalmenia.settlements.interactor.personal.user.GetPersonWithBalanceUseCase;
import com.jalmenia.settlements.interactor.personal.user.GetUsersUseCase;
import com.jalmenia.settlements.interactor.personal.user.SavePVUserUseCase;
import com.jalmenia.settlements.interactor.pref.NeedToShowHintUseCase;
import com.jalmenia.settlements.interactor.pref.SetNotToShowHintUseCase;
import com.jalmenia.settlements.interactor.service.GetUserStatusUseCase;
import com.jalmenia.settlements.interactor.settings.GetDefaultCurrencyUseCase;
import com.jalmenia.settlements.repository.Preferences;
import com.jalmenia.settlements.ui.currency.CurrenciesVMFactory_AssistedFactory;
import com.jalmenia.settlements.ui.expense.create.CreateExpenseTransactionVMFactory_AssistedFactory;
import com.jalmenia.settlements.ui.expense.details.ExpenseTransactionDetailsVMFactory_AssistedFactory;
import com.jalmenia.settlements.ui.expense.picker.ExpenseTypePickerVMFactory_AssistedFactory;
import com.jalmenia.settlements.ui.groups.GroupsViewModelFactory_AssistedFactory;
import com.jalmenia.settlements.ui.groups.group.GroupVMFactory_AssistedFactory;
import com.jalmenia.settlements.ui.groups.settlements.GroupSettlementsVMFactory_AssistedFactory;
import com.jalmenia.settlements.ui.groups.settlements.add_member.AddMemberVMFactory_AssistedFactory;
import com.jalmenia.settlements.ui.groups.settlements.add_member.create_new.CreateNewMemberVMFactory_AssistedFactory;
import com.jalmenia.settlements.ui.groups.settlements.transaction.create.CreateGTransactionVMFactory_AssistedFactory;
import com.jalmenia.settlements.ui.groups.settlements.transaction.details.GTransactionDetailsVMFactory_AssistedFactory;
import com.jalmenia.settlements.ui.groups.settlements.transaction.details.split.SplitAmountVMFactory_AssistedFactory;
import com.jalmenia.settlements.ui.groups.settlements.transaction.whopaid.WhoPaidVMFactory_AssistedFactory;
import com.jalmenia.settlements.ui.groups.settlements.user.GVirtualUserVMFactory_AssistedFactory;
import com.jalmenia.settlements.ui.history.PersonalHistoryVMFactory_AssistedFactory;
import com.jalmenia.settlements.ui.personal.transaction.create.CreatePTransactionVMFactory_AssistedFactory;
import com.jalmenia.settlements.ui.personal.transaction.details.PTransactionDetailsVMFactory_AssistedFactory;
import com.jalmenia.settlements.ui.user.UserVMFactory_AssistedFactory;
import com.jalmenia.settlements.ui.user.edit.EditCurrencyRatiosVMFactory_AssistedFactory;
import com.jalmenia.settlements.util.CoroutineLauncher;

import javax.inject.Provider;

/**
 * Implements AppComponent by keeping one Provider per use case and building each screen's
 * view-model factory from those providers on demand. Instances come only from builder(), because
 * the constructor is private.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Only the app, misc and network modules are kept as fields. DataModule reaches the initialize
   * steps as a parameter and is not retained, so it is consulted only while the providers are
   * being wired.
   */
  private final AppModule appModule;

  private final MiscModule miscModule;

  private final NetworkModule networkModule;

  /**
   * The provider fields are not final because the initialize steps assign them after the
   * constructor starts, not in declarations. Each one stays null until the step that assigns it
   * has run.
   */
  private Provider<Preferences> providePreferencesProvider;

  private Provider<GetUserStatusUseCase> getUserStatusUseCaseProvider;

  private Provider<GetDefaultCurrencyUseCase> getDefaultCurrencyUseCaseProvider;

  private Provider<IsAnyUserInGroupOccupiedByMeUseCase> isAnyUserInGroupOccupiedByMeUseCaseProvider;

  private Provider<GetGVirtualUserWithBalanceUseCase> getGVirtualUserWithBalanceUseCaseProvider;

  private Provider<SaveGVUserUseCase> saveGVUserUseCaseProvider;

  private Provider<GetTransactionsWithTransfersUseCase> getTransactionsWithTransfersUseCaseProvider;

  private Provider<GetGroupsByGUserIdUseCase> getGroupsByGUserIdUseCaseProvider;

  private Provider<SetApprovalStatusForPTransactionUseCase> setApprovalStatusForPTransactionUseCaseProvider;

  private Provider<GetGTransfersUseCase> getGTransfersUseCaseProvider;

  private Provider<GetPeopleWithGroupBalancesUseCase> getPeopleWithGroupBalancesUseCaseProvider;

  private Provider<GetGroupWithBalanceUseCase> getGroupWithBalanceUseCaseProvider;

  private Provider<GetHasNewsUseCase> getHasNewsUseCaseProvider;

  private Provider<NeedToShowHintUseCase> needToShowHintUseCaseProvider;

  private Provider<SetNotToShowHintUseCase> setNotToShowHintUseCaseProvider;

  private Provider<IsNeedToShowInfoFabUseCase> isNeedToShowInfoFabUseCaseProvider;

  private Provider<ShareGroupUseCase> shareGroupUseCaseProvider;

  private Provider<DeleteGTransactionsUseCase> deleteGTransactionsUseCaseProvider;

  private Provider<DeleteGVUsersUseCase> deleteGVUsersUseCaseProvider;

  private Provider<DeleteExpenseTransactionUseCase> deleteExpenseTransactionUseCaseProvider;

  private Provider<GetActiveExpensesUseCase> getActiveExpensesUseCaseProvider;

  private Provider<GetAvailableCurrenciesUseCase> getAvailableCurrenciesUseCaseProvider;

  private Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider;

  private Provider<GetCurrencyRatioUseCase> getCurrencyRatioUseCaseProvider;

  private Provider<GetExpenseTransactionUseCase> getExpenseTransactionUseCaseProvider;

  private Provider<GetExpenseUseCase> getExpenseUseCaseProvider;

  private Provider<GetExpensesUseCase> getExpensesUseCaseProvider;

  private Provider<GetGroupUseCase> getGroupUseCaseProvider;

  private Provider<GetGroupsWithBalancesByPUserIdUseCase> getGroupsWithBalancesByPUserIdUseCaseProvider;

  private Provider<GetIsPremiumUseCase> getIsPremiumUseCaseProvider;

  private Provider<GetIsPremiumUsedUseCase> getIsPremiumUsedUseCaseProvider;

  private Provider<GetNeedToShowInterstitialAdExpenseUseCase> getNeedToShowInterstitialAdExpenseUseCaseProvider;

  private Provider<GetNeedToShowVideoBeforeShowPTransactionUseCase> getNeedToShowVideoBeforeShowPTransactionUseCaseProvider;

  private Provider<GetPMyselfUseCase> getPMyselfUseCaseProvider;

  private Provider<GetPTransactionsWithSenderAndReceiverUseCase> getPTransactionsWithSenderAndReceiverUseCaseProvider;

  private Provider<GetPersonWithBalanceUseCase> getPersonWithBalanceUseCaseProvider;

  private Provider<GetPersonalTransactionUseCase> getPersonalTransactionUseCaseProvider;

  private Provider<GetReceiptFeatureAvailableUseCase> getReceiptFeatureAvailableUseCaseProvider;

  private Provider<GetUsersUseCase> getUsersUseCaseProvider;

  private Provider<IsNeedToShowSyncForPremiumUseCase> isNeedToShowSyncForPremiumUseCaseProvider;

  private Provider<NotePUserScreenLaunchedIfTrialUseCase> notePUserScreenLaunchedIfTrialUseCaseProvider;

  private Provider<CoroutineLauncher> provideCoroutineLauncherProvider;

  private Provider<SaveExpenseTransactionUseCase> saveExpenseTransactionUseCaseProvider;

  private Provider<SavePVUserUseCase> savePVUserUseCaseProvider;

  private Provider<SharePVUserUseCase> sharePVUserUseCaseProvider;

  private Provider<UnsyncPVUserUseCase> unsyncPVUserUseCaseProvider;

  private Provider<UpdateExpenseTransactionUseCase> updateExpenseTransactionUseCaseProvider;

  /**
   * Module fields are stored before any initialize step, so those steps can already read them.
   */
  private DaggerAppComponent(AppModule appModuleParam, DataModule dataModuleParam, NetworkModule networkModuleParam, MiscModule miscModuleParam) {
    this.appModule = appModuleParam;
    this.miscModule = miscModuleParam;
    this.networkModule = networkModuleParam;
    // The three initialize steps run strictly in this order. A provider assigned in a later step
    // is still null during an earlier one. So anything that captures a provider must be wired in
    // or after the step that assigns it, or it keeps a null reference.
    initialize(appModuleParam, dataModuleParam, networkModuleParam, miscModuleParam);
    initialize2(appModuleParam, dataModuleParam, networkModuleParam, miscModuleParam);
    initialize3(appModuleParam, dataModuleParam, networkModuleParam, miscModuleParam);
  }

  /**
   * The only way to create the component. The builder supplies the four modules that the
   * constructor passes on to the initialize steps.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call creates a new factory. The factory receives providers rather than use-case
   * instances, so a use case is obtained only when the factory asks its provider, not when the
   * factory is built.
   */
  private CurrenciesVMFactory_AssistedFactory getCurrenciesVMFactory_AssistedFactory() {
    return new CurrenciesVMFactory_AssistedFactory(getAvailableCurrenciesUseCaseProvider);
  }

  /**
   * Shares getPersonalTransactionUseCaseProvider with the personal transaction details factory, so
   * both screens go through the same provider field.
   */
  private CreatePTransactionVMFactory_AssistedFactory getCreatePTransactionVMFactory_AssistedFactory(
      ) {
    return new CreatePTransactionVMFactory_AssistedFactory(getUsersUseCaseProvider, getPersonalTransactionUseCaseProvider);
  }

  private CreateExpenseTransactionVMFactory_AssistedFactory getCreateExpenseTransactionVMFactory_AssistedFactory(
      ) {
    return new CreateExpenseTransactionVMFactory_AssistedFactory(getPMyselfUseCaseProvider, getExpensesUseCaseProvider, getExpenseTransactionUseCaseProvider);
  }

  private ExpenseTransactionDetailsVMFactory_AssistedFactory getExpenseTransactionDetailsVMFactory_AssistedFactory(
      ) {
    // Ten providers in the order of the factory's constructor parameters.
    // provideCoroutineLauncherProvider is the same field handed to the personal transaction,
    // add-member and group transaction factories, so they all draw the launcher from one provider.
    return new ExpenseTransactionDetailsVMFactory_AssistedFactory(getCurrencyRatioUseCaseProvider, saveExpenseTransactionUseCaseProvider, updateExpenseTransactionUseCaseProvider, getReceiptFeatureAvailableUseCaseProvider, deleteExpenseTransactionUseCaseProvider, provideCoroutineLauncherProvider, getExpenseUseCaseProvider, getPMyselfUseCaseProvider, getExpenseTransactionUseCaseProvider, getNeedToShowInterstitialAdExpenseUseCaseProvider);
  }

  private ExpenseTypePickerVMFactory_AssistedFactory getExpenseTypePickerVMFactory_AssistedFactory(
      ) {
    return new ExpenseTypePickerVMFactory_AssistedFactory(getActiveExpensesUseCaseProvider);
  }

  private UserVMFactory_AssistedFactory getUserVMFactory_AssistedFactory() {
    // The widest factory, with fifteen providers. setApprovalStatusForPTransactionUseCaseProvider
    // and getNeedToShowVideoBeforeShowPTransactionUseCaseProvider are also given to other
    // factories. Changing how those fields are wired affects the user screen and the personal
    // history screen together.
    return new UserVMFactory_AssistedFactory(getPersonWithBalanceUseCaseProvider, savePVUserUseCaseProvider, getGroupsWithBalancesByPUserIdUseCaseProvider, getCategoriesUseCaseProvider, sharePVUserUseCaseProvider, unsyncPVUserUseCaseProvider, getPTransactionsWithSenderAndReceiverUseCaseProvider, setApprovalStatusForPTransactionUseCaseProvider, getDefaultCurrencyUseCaseProvider, getIsPremiumUseCaseProvider, getUserStatusUseCaseProvider, getIsPremiumUsedUseCaseProvider, getNeedToShowVideoBeforeShowPTransactionUseCaseProvider, notePUserScreenLaunchedIfTrialUseCaseProvider, isNeedToShowSyncForPremiumUseCaseProvider);
  }

  private GVirtualUserVMFactory_AssistedFactory getGVirtualUserVMFactory_AssistedFactory() {
    // Reuses getPersonWithBalanceUseCaseProvider from the user screen alongside the group-specific
    // providers. A virtual group member's screen therefore reads the same person-with-balance
    // source as the personal user screen.
    return new GVirtualUserVMFactory_AssistedFactory(getGroupUseCaseProvider, getGVirtualUserWithBalanceUseCaseProvider, saveGVUserUseCaseProvider, getTransactionsWithTransfersUseCaseProvider, getGroupsByGUserIdUseCaseProvider, getPersonWithBalanceUseCaseProvider, getGTransfersUseCaseProvider, setApprovalStatusForPTransactionUseCaseProvider, isAnyUserInGroupOccupiedByMeUseCaseProvider, getDefaultCurrencyUseCaseProvider);
  }

  private GroupSettlementsVMFactory_AssistedFactory getGroupSettlementsVMFactory_AssistedFactory() {
    // Besides use cases, this factory gets providePreferencesProvider itself, giving the
    // settlements screen direct access to Preferences as well as to the hint use cases built on
    // top of it.
    return new GroupSettlementsVMFactory_AssistedFactory(getGroupUseCaseProvider, syncGroupUseCaseProvider, getGroupWithBalanceUseCaseProvider, getPeopleWithGroupBalancesUseCaseProvider, swapUsersUseCaseProvider, shareGroupUseCaseProvider, getHasNewsUseCaseProvider, deleteGVUsersUseCaseProvider, deleteGTransactionsUseCaseProvider, providePreferencesProvider, needToShowHintUseCaseProvider, setNotToShowHintUseCaseProvider, isNeedToShowInfoFabUseCaseProvider);
  }

  private GroupVMFactory_AssistedFactory getGroupVMFactory_AssistedFactory() {
    // getTransactionsWithTransfersUseCaseProvider is shared with the virtual user factory, so
    // group and member screens list transactions through the same provider.
    return new GroupVMFactory_AssistedFactory(getGroupWithBalanceUseCaseProvider, updateGroupUseCaseProvider, getTransactionsWithTransfersUseCaseProvider);
  }

  private PTransactionDetailsVMFactory_AssistedFactory getPTransactionDetailsVMFactory_AssistedFactory(
      ) {
    return new PTransactionDetailsVMFactory_AssistedFactory(getPersonalTransactionUseCaseProvider, getPVirtualUserUseCaseProvider, getCurrencyRatioUseCaseProvider, savePTransactionUseCaseProvider, updatePTransactionUseCaseProvider, getReceiptFeatureAvailableUseCaseProvider, getPTransactionStatusUseCaseProvider, setApprovalStatusForPTransactionUseCaseProvider, deletePTransactionsUseCaseProvider, provideCoroutineLauncherProvider, setPTransactionViewedUseCaseProvider, getNeedToShowAdBeforeCreatePTransactionUseCaseProvider);
  }

  private CreateGTransactionVMFactory_AssistedFactory getCreateGTransactionVMFactory_AssistedFactory(
      ) {
    return new CreateGTransactionVMFactory_AssistedFactory(getActiveUsersFromGroupUseCaseProvider, getGroupUseCaseProvider);
  }

  private SplitAmountVMFactory_AssistedFactory getSplitAmountVMFactory_AssistedFactory() {
    // Both split use cases come from their own create() calls instead of from a field of this
    // component. No provider stored here is involved, and each factory built gets whatever
    // create() returns at that moment.
    return new SplitAmountVMFactory_AssistedFactory(SplitInitialAmountUseCase_Factory.create(), SplitAmountUseCase_Factory.create());
  }

  private AddMemberVMFactory_AssistedFactory getAddMemberVMFactory_AssistedFactory() {
    return new AddMemberVMFactory_AssistedFactory(getPotentialMembersUseCaseProvider, addMemberToGroupUseCaseProvider, provideCoroutineLauncherProvider);
  }

  private WhoPaidVMFactory_AssistedFactory getWhoPaidVMFactory_AssistedFactory() {
    // SetWhoPaidUseCase is obtained through its own create() while the other two arguments come
    // from this component's fields. Only the first two depend on how the initialize steps wired
    // things.
    return new WhoPaidVMFactory_AssistedFactory(getInitialWhoPaidListUseCaseProvider, getWhoPaidInTransactionUseCaseProvider, SetWhoPaidUseCase_Factory.create());
  }

  private CreateNewMemberVMFactory_AssistedFactory getCreateNewMemberVMFactory_AssistedFactory(
      ) {
    // Takes the same four providers that the virtual user factory uses for group lookup, saving,
    // the "occupied by me" check and the default currency. Creating a member and editing one go
    // through identical use cases.
    return new CreateNewMemberVMFactory_AssistedFactory(getGroupUseCaseProvider, saveGVUserUseCaseProvider, isAnyUserInGroupOccupiedByMeUseCaseProvider, getDefaultCurrencyUseCaseProvider);
  }

  private GTransactionDetailsVMFactory_AssistedFactory getGTransactionDetailsVMFactory_AssistedFactory(
      ) {
    // Twenty arguments in constructor order. GetForWhomUseCase is the one dependency created by
    // its own create() rather than drawn from a field. getCurrencyRatioUseCaseProvider and
    // getReceiptFeatureAvailableUseCaseProvider are the same fields used by the expense and
    // personal transaction details factories.
    return new GTransactionDetailsVMFactory_AssistedFactory(getGTransactionUseCaseProvider, getWhoPaidInTransactionUseCaseProvider, getInitialForWhomListUseCaseProvider, getForWhomListInTransactionUseCaseProvider, getGroupCurrencyByTransactionUseCaseProvider, getGroupCurrencyUseCaseProvider, GetForWhomUseCase_Factory.create(), saveGTransactionUseCaseProvider, updateGTransactionUseCaseProvider, getRateByTransactionUseCaseProvider, getCurrencyByGTransactionUseCaseProvider, getCurrencyRatioUseCaseProvider, getGroupByGTransactionUseCaseProvider, getGroupUseCaseProvider, getReceiptFeatureAvailableUseCaseProvider, setGTransactionViewedUseCaseProvider, getAssociatedPUserIdProvider, getMembersToSettleUseCaseProvider, provideCoroutineLauncherProvider, getNeedToShowAdBeforeCreateGTransactionUseCaseProvider);
  }

  private EditCurrencyRatiosVMFactory_AssistedFactory getEditCurrencyRatiosVMFactory_AssistedFactory(
      ) {
    return new EditCurrencyRatiosVMFactory_AssistedFactory(getDefaultCurrencyRatiosForUserUseCaseProvider, getDefaultCurrencyRatiosForGroupUseCaseProvider);
  }

  private PersonalHistoryVMFactory_AssistedFactory getPersonalHistoryVMFactory_AssistedFactory(
      ) {
    // Shares deletePTransactionsUseCaseProvider with the personal transaction details factory.
    // Deleting from history and deleting from details therefore reach the same use case provider.
    return new PersonalHistoryVMFactory_AssistedFactory(getMySettlementHistoryUseCaseProvider, getPersonTransactionsUseCaseProvider, setApprovalStatusForPTransactionUseCaseProvider, deletePTransactionsUseCaseProvider, getNeedToShowVideoBeforeShowPTransactionUseCaseProvider);
  }

  private GroupsViewModelFactory_AssistedFactory getGroupsViewModelFactory_AssistedFactory() {
    // getPVirtualUserUseCaseProvider is shared with the personal transaction details factory.
    // getGroupsWithBalancesByPUserIdUseCaseProvider is shared with the user screen.
    return new GroupsViewModelFactory_AssistedFactory(archiveGroupsUseCaseProvider, getActiveGroupsWithBalancesUseCaseProvider, deleteGroupsUseCaseProvider, getGroupsWithBalancesByPUserIdUseCaseProvider, getPVirtualUserUseCaseProvider);
  }
}
