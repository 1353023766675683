package com.jalmenia.settlements.di;
import androidx.lifecycle.ViewModel;
import com.jalmenia.settlements.di.modules.AppModule;
import com.jalmenia.settlements.di.modules.DataModule;
import com.jalmenia.settlements.di.modules.DataModule_ProvideExpenseRepositoryFactory;
import com.jalmenia.settlements.di.modules.DataModule_ProvideRemoteCurrencyRatioRepositoryFactory;
import com.jalmenia.settlements.di.modules.MiscModule;
import com.jalmenia.settlements.di.modules.MiscModule_ProvideCoroutineLauncherFactory;
import com.jalmenia.settlements.di.modules.MiscModule_ProvideNotificationControllerFactory;
import com.jalmenia.settlements.di.modules.NetworkModule;
import com.jalmenia.settlements.di.modules.ViewModelModule_ViewModelFactory_Factory;
import com.jalmenia.settlements.interactor.app.IsNeedToShowSyncForPremiumUseCase_Factory;
import com.jalmenia.settlements.interactor.app.NotePUserScreenLaunchedIfTrialUseCase_Factory;
import com.jalmenia.settlements.interactor.currency.GetAvailableCurrenciesUseCase;
import com.jalmenia.settlements.interactor.currency.GetAvailableCurrenciesUseCase_Factory;
import com.jalmenia.settlements.interactor.currency.GetCurrencyRatioUseCase;
import com.jalmenia.settlements.interactor.currency.GetCurrencyRatioUseCase_Factory;
import com.jalmenia.settlements.interactor.epxense.CreateExpenseUseCase;
import com.jalmenia.settlements.interactor.epxense.CreateExpenseUseCase_Factory;
import com.jalmenia.settlements.interactor.epxense.DeleteExpenseTransactionUseCase;
import com.jalmenia.settlements.interactor.epxense.DeleteExpenseTransactionUseCase_Factory;
import com.jalmenia.settlements.interactor.epxense.GetActiveExpensesUseCase;
import com.jalmenia.settlements.interactor.epxense.GetActiveExpensesUseCase_Factory;
import com.jalmenia.settlements.interactor.epxense.GetActiveExpensesWithTransactionUseCase;
import com.jalmenia.settlements.interactor.epxense.GetActiveExpensesWithTransactionUseCase_Factory;
import com.jalmenia.settlements.interactor.epxense.GetCurrentExpenseSortOrderWithReversedUseCase;
import com.jalmenia.settlements.interactor.epxense.GetCurrentExpenseSortOrderWithReversedUseCase_Factory;
import com.jalmenia.settlements.interactor.epxense.GetExpenseTransactionUseCase;
import com.jalmenia.settlements.interactor.epxense.GetExpenseTransactionUseCase_Factory;
import com.jalmenia.settlements.interactor.epxense.GetExpenseUseCase;
import com.jalmenia.settlements.interactor.epxense.GetExpenseUseCase_Factory;
import com.jalmenia.settlements.interactor.epxense.GetExpensesBalanceUseCase;
import com.jalmenia.settlements.interactor.epxense.GetExpensesBalanceUseCase_Factory;
import com.jalmenia.settlements.interactor.epxense.GetExpensesUseCase;
import com.jalmenia.settlements.interactor.epxense.GetExpensesUseCase_Factory;
import com.jalmenia.settlements.interactor.epxense.GetNeedToShowInterstitialAdExpenseUseCase;
import com.jalmenia.settlements.interactor.epxense.GetNeedToShowInterstitialAdExpenseUseCase_Factory;
import com.jalmenia.settlements.interactor.epxense.SaveExpenseSortOrderUseCase_Factory;
import com.jalmenia.settlements.interactor.epxense.SaveExpenseTransactionUseCase_Factory;
import com.jalmenia.settlements.interactor.epxense.UpdateExpenseTransactionUseCase_Factory;
import com.jalmenia.settlements.interactor.epxense.UpdateExpenseUseCase_Factory;
import com.jalmenia.settlements.interactor.features.GetBasicFeaturesUseCase;
import com.jalmenia.settlements.interactor.features.GetBasicFeaturesUseCase_Factory;
import com.jalmenia.settlements.interactor.features.GetCurrentSkuUseCase;
import com.jalmenia.settlements.interactor.features.GetCurrentSkuUseCase_Factory;
import com.jalmenia.settlements.interactor.features.GetIsPremiumUseCase;
import com.jalmenia.settlements.interactor.features.GetIsPremiumUseCase_Factory;
import com.jalmenia.settlements.interactor.features.GetIsPremiumUsedUseCase;
import com.jalmenia.settlements.interactor.features.GetIsPremiumUsedUseCase_Factory;
import com.jalmenia.settlements.interactor.features.GetPremiumFeaturesUseCase_Factory;
import com.jalmenia.settlements.interactor.features.GetPremiumPricesUseCase_Factory;
import com.jalmenia.settlements.interactor.features.GetReceiptFeatureAvailableUseCase_Factory;
import com.jalmenia.settlements.interactor.features.LaunchBillingUseCase_Factory;
import com.jalmenia.settlements.interactor.features.SetPremiumExpirationTimeUseCase_Factory;
import com.jalmenia.settlements.interactor.group.DeleteGTransactionsUseCase;
import com.jalmenia.settlements.interactor.group.DeleteGTransactionsUseCase_Factory;
import com.jalmenia.settlements.interactor.group.DeleteGVUsersUseCase;
import com.jalmenia.settlements.interactor.group.DeleteGVUsersUseCase_Factory;
import com.jalmenia.settlements.interactor.group.DeleteGroupsUseCase;
import com.jalmenia.settlements.interactor.group.DeleteGroupsUseCase_Factory;
import com.jalmenia.settlements.interactor.group.GetArchivedGroupsWithBalancesUseCase;
import com.jalmenia.settlements.interactor.group.GetArchivedGroupsWithBalancesUseCase_Factory;
import com.jalmenia.settlements.interactor.group.GetGTransfersUseCase;
import com.jalmenia.settlements.interactor.group.GetGTransfersUseCase_Factory;
import com.jalmenia.settlements.interactor.group.GetGVirtualUserWithBalanceUseCase;
import com.jalmenia.settlements.interactor.group.GetGVirtualUserWithBalanceUseCase_Factory;
import com.jalmenia.settlements.interactor.group.GetGroupUseCase;
import com.jalmenia.settlements.interactor.group.GetGroupUseCase_Factory;
import com.jalmenia.settlements.interactor.group.GetGroupWithBalanceUseCase;
import com.jalmenia.settlements.interactor.group.GetGroupWithBalanceUseCase_Factory;
import com.jalmenia.settlements.interactor.group.GetGroupsByGUserIdUseCase;
import com.jalmenia.settlements.interactor.group.GetGroupsByGUserIdUseCase_Factory;
import com.jalmenia.settlements.interactor.group.GetGroupsWithBalancesByPUserIdUseCase;
import com.jalmenia.settlements.interactor.group.GetGroupsWithBalancesByPUserIdUseCase_Factory;
import com.jalmenia.settlements.interactor.group.GetHasNewsUseCase;
import com.jalmenia.settlements.interactor.group.GetHasNewsUseCase_Factory;
import com.jalmenia.settlements.interactor.group.GetPeopleWithGroupBalancesUseCase_Factory;
import com.jalmenia.settlements.interactor.group.GetTransactionParticipantsUseCase_Factory;
import com.jalmenia.settlements.interactor.group.GetTransactionsWithTransfersUseCase_Factory;
import com.jalmenia.settlements.interactor.group.IsAnyUserInGroupOccupiedByMeUseCase_Factory;
import com.jalmenia.settlements.interactor.group.RestoreGroupsUseCase_Factory;
import com.jalmenia.settlements.interactor.group.SaveGVUserUseCase_Factory;
import com.jalmenia.settlements.interactor.group.ShareGroupUseCase_Factory;
import com.jalmenia.settlements.interactor.group.SwapUsersUseCase_Factory;
import com.jalmenia.settlements.interactor.group.SyncGroupUseCase_Factory;
import com.jalmenia.settlements.interactor.group.UpdateGroupUseCase_Factory;
import com.jalmenia.settlements.interactor.intro.SetSeenIntroUseCase_Factory;
import com.jalmenia.settlements.interactor.personal.category.CreateCategoryUseCase;
import com.jalmenia.settlements.interactor.personal.category.CreateCategoryUseCase_Factory;
import com.jalmenia.settlements.interactor.personal.category.GetCategoriesUseCase;
import com.jalmenia.settlements.interactor.personal.category.GetCategoriesUseCase_Factory;
import com.jalmenia.settlements.interactor.personal.sync.SharePVUserUseCase_Factory;
import com.jalmenia.settlements.interactor.personal.sync.UnsyncPVUserUseCase_Factory;
import com.jalmenia.settlements.interactor.personal.transaction.DeletePTransactionsUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.DeletePTransactionsUseCase_Factory;
import com.jalmenia.settlements.interactor.personal.transaction.GetNeedToShowVideoBeforeShowPTransactionUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.GetNeedToShowVideoBeforeShowPTransactionUseCase_Factory;
import com.jalmenia.settlements.interactor.personal.transaction.GetPTransactionStatusUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.GetPTransactionStatusUseCase_Factory;
import com.jalmenia.settlements.interactor.personal.transaction.GetPTransactionsWithSenderAndReceiverUseCase_Factory;
import com.jalmenia.settlements.interactor.personal.transaction.GetPersonalTransactionUseCase_Factory;
import com.jalmenia.settlements.interactor.personal.transaction.SavePTransactionUseCase_Factory;
import com.jalmenia.settlements.interactor.personal.transaction.SetApprovalStatusForPTransactionUseCase_Factory;
import com.jalmenia.settlements.interactor.personal.transaction.SetPTransactionViewedUseCase_Factory;
import com.jalmenia.settlements.interactor.personal.transaction.UpdatePTransactionUseCase_Factory;
import com.jalmenia.settlements.interactor.personal.user.DeletePVUsersUseCase;
import com.jalmenia.settlements.interactor.personal.user.GetArchivedPVirtualUsersUseCase;
import com.jalmenia.settlements.interactor.personal.user.GetArchivedPVirtualUsersUseCase_Factory;
import com.jalmenia.settlements.interactor.personal.user.GetMyselfWithBalanceUseCase;
import com.jalmenia.settlements.interactor.personal.user.GetPVirtualUserUseCase;
import com.jalmenia.settlements.interactor.personal.user.GetPVirtualUserUseCase_Factory;
import com.jalmenia.settlements.interactor.personal.user.GetPersonWithBalanceUseCase_Factory;
import com.jalmenia.settlements.interactor.personal.user.GetUsersUseCase_Factory;
import com.jalmenia.settlements.interactor.personal.user.RestorePVUsersUseCase_Factory;
import com.jalmenia.settlements.interactor.personal.user.SavePVUserUseCase_Factory;
import com.jalmenia.settlements.interactor.service.ChangePasswordUseCase;
import com.jalmenia.settlements.interactor.service.ChangePasswordUseCase_Factory;
import com.jalmenia.settlements.interactor.service.ResetPasswordUseCase_Factory;
import com.jalmenia.settlements.interactor.service.SignOutUseCase_Factory;
import com.jalmenia.settlements.interactor.settings.GetDefaultCurrencyUseCase;
import com.jalmenia.settlements.interactor.settings.GetIsChangePasswordVisibleUseCase;
import com.jalmenia.settlements.interactor.settings.GetIsChangePasswordVisibleUseCase_Factory;
import com.jalmenia.settlements.interactor.settings.GetIsNightModeAvailableUseCase;
import com.jalmenia.settlements.interactor.settings.GetIsNightModeAvailableUseCase_Factory;
import com.jalmenia.settlements.interactor.settings.GetIsSignOutVisibleUseCase;
import com.jalmenia.settlements.interactor.settings.GetIsSignOutVisibleUseCase_Factory;
import com.jalmenia.settlements.interactor.settings.GetIsSynchronizationAvailableUseCase;
import com.jalmenia.settlements.interactor.settings.GetIsSynchronizationAvailableUseCase_Factory;
import com.jalmenia.settlements.interactor.settings.SetDefaultCurrencyUseCase_Factory;
import com.jalmenia.settlements.interactor.settings.SetNightModeEnabledUseCase_Factory;
import com.jalmenia.settlements.interactor.settings.notifications.GetShowAppFeatureNotificationsUseCase_Factory;
import com.jalmenia.settlements.interactor.settings.notifications.GetShowGroupSettlementsNotificationsUseCase_Factory;
import com.jalmenia.settlements.interactor.settings.notifications.GetShowPersonalSettlementsNotificationsUseCase_Factory;
import com.jalmenia.settlements.interactor.settings.notifications.SetShowAppFeatureNotificationsUseCase_Factory;
import com.jalmenia.settlements.interactor.settings.notifications.SetShowGroupSettlementsNotificationsUseCase_Factory;
import com.jalmenia.settlements.interactor.settings.notifications.SetShowPersonalSettlementsNotificationsUseCase_Factory;
import com.jalmenia.settlements.interactor.sync.FullSyncUseCase;
import com.jalmenia.settlements.interactor.sync.FullSyncUseCase_Factory;
import com.jalmenia.settlements.ui.MainViewModel;
import com.jalmenia.settlements.ui.archive.ArchiveViewModel;
import com.jalmenia.settlements.ui.archive.ArchiveViewModel_Factory;
import com.jalmenia.settlements.ui.changepassword.ChangePasswordViewModel;
import com.jalmenia.settlements.ui.changepassword.ChangePasswordViewModel_Factory;
import com.jalmenia.settlements.ui.expense.MyExpensesViewModel;
import com.jalmenia.settlements.ui.expense.MyExpensesViewModel_Factory;
import com.jalmenia.settlements.ui.groups.create.CreateGroupViewModel;
import com.jalmenia.settlements.ui.intro.IntroViewModel;
import com.jalmenia.settlements.ui.intro.IntroViewModel_Factory;
import com.jalmenia.settlements.ui.personal.MySettlementsViewModel;
import com.jalmenia.settlements.ui.personal.category.create.CreateCategoryViewModel;
import com.jalmenia.settlements.ui.personal.category.create.CreateCategoryViewModel_Factory;
import com.jalmenia.settlements.ui.personal.transaction.create.participant.TransactionParticipantViewModel;
import com.jalmenia.settlements.ui.personal.transaction.create.participant.TransactionParticipantViewModel_Factory;
import com.jalmenia.settlements.ui.premium.BasicAccountViewModel;
import com.jalmenia.settlements.ui.premium.BasicAccountViewModel_Factory;
import com.jalmenia.settlements.ui.premium.PremiumViewModel;
import com.jalmenia.settlements.ui.premium.PremiumViewModel_Factory;
import com.jalmenia.settlements.ui.premium.gift.GiftPremiumViewModel;
import com.jalmenia.settlements.ui.premium.gift.GiftPremiumViewModel_Factory;
import com.jalmenia.settlements.ui.settings.SettingsViewModel;
import com.jalmenia.settlements.ui.settings.SettingsViewModel_Factory;
import com.jalmenia.settlements.ui.signin.SignInViewModel;
import com.jalmenia.settlements.ui.signin.forgot_password_dialog.ForgotPasswordViewModel;
import com.jalmenia.settlements.ui.signin.forgot_password_dialog.ForgotPasswordViewModel_Factory;
import com.jalmenia.settlements.ui.signup.SignUpViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;

import javax.inject.Provider;

/**
 * Implements AppComponent by wiring one Provider per dependency. Providers built with a bare
 * *_Factory.create(...) make a new instance on every get(). Providers wrapped in
 * DoubleCheck.provider(...) build their instance on the first get() and return that same instance
 * after that, under a lock, so two threads calling get() for the first time still end up sharing
 * one object.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each of these fields is assigned once during initialization and then read by the factories
   * created after it. A factory keeps the Provider reference it was given at create() time. If a
   * field is still null when a later create() reads it, the fault only shows up when get() is
   * called.
   */
  private Provider<GetDefaultCurrencyUseCase> getDefaultCurrencyUseCaseProvider;

  private Provider<GetIsNightModeAvailableUseCase> getIsNightModeAvailableUseCaseProvider;

  private Provider<GetIsSynchronizationAvailableUseCase> getIsSynchronizationAvailableUseCaseProvider;

  private Provider<GetIsChangePasswordVisibleUseCase> getIsChangePasswordVisibleUseCaseProvider;

  private Provider<GetIsSignOutVisibleUseCase> getIsSignOutVisibleUseCaseProvider;

  private Provider<FullSyncUseCase> fullSyncUseCaseProvider;

  private Provider<GetArchivedPVirtualUsersUseCase> getArchivedPVirtualUsersUseCaseProvider;

  private Provider<GetArchivedGroupsWithBalancesUseCase> getArchivedGroupsWithBalancesUseCaseProvider;

  private Provider<DeletePVUsersUseCase> deletePVUsersUseCaseProvider;

  private Provider<DeleteGroupsUseCase> deleteGroupsUseCaseProvider;

  private Provider<ArchiveViewModel> archiveViewModelProvider;

  private Provider<CreateCategoryUseCase> createCategoryUseCaseProvider;

  private Provider<CreateCategoryViewModel> createCategoryViewModelProvider;

  private Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;

  private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

  private Provider<GetIsPremiumUseCase> getIsPremiumUseCaseProvider;

  private Provider<GetCurrentSkuUseCase> getCurrentSkuUseCaseProvider;

  private Provider<GetBasicFeaturesUseCase> getBasicFeaturesUseCaseProvider;

  private Provider<BasicAccountViewModel> basicAccountViewModelProvider;

  private Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

  private Provider<GetMyselfWithBalanceUseCase> getMyselfWithBalanceUseCaseProvider;

  private Provider<GetCurrentExpenseSortOrderWithReversedUseCase> getCurrentExpenseSortOrderWithReversedUseCaseProvider;

  private Provider<DeleteExpenseTransactionUseCase> deleteExpenseTransactionUseCaseProvider;

  private Provider<GetActiveExpensesWithTransactionUseCase> getActiveExpensesWithTransactionUseCaseProvider;

  private Provider<GetExpensesBalanceUseCase> getExpensesBalanceUseCaseProvider;

  private Provider<GetExpensesUseCase> getExpensesUseCaseProvider;

  private Provider<CreateExpenseUseCase> createExpenseUseCaseProvider;

  /**
   * The declarations below are packed without blank lines, unlike those above. They follow the
   * same rule: assign once, read after.
   */
  private Provider<GetAvailableCurrenciesUseCase> getAvailableCurrenciesUseCaseProvider;
  private Provider<GetExpenseTransactionUseCase> getExpenseTransactionUseCaseProvider;
  private Provider<GetCurrencyRatioUseCase> getCurrencyRatioUseCaseProvider;
  private Provider<GetExpenseUseCase> getExpenseUseCaseProvider;
  private Provider<GetNeedToShowInterstitialAdExpenseUseCase> getNeedToShowInterstitialAdExpenseUseCaseProvider;
  private Provider<GetActiveExpensesUseCase> getActiveExpensesUseCaseProvider;
  private Provider<GetGroupsWithBalancesByPUserIdUseCase> getGroupsWithBalancesByPUserIdUseCaseProvider;
  private Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider;
  private Provider<GetIsPremiumUsedUseCase> getIsPremiumUsedUseCaseProvider;
  private Provider<GetNeedToShowVideoBeforeShowPTransactionUseCase> getNeedToShowVideoBeforeShowPTransactionUseCaseProvider;
  private Provider<GetGroupUseCase> getGroupUseCaseProvider;
  private Provider<GetGVirtualUserWithBalanceUseCase> getGVirtualUserWithBalanceUseCaseProvider;
  private Provider<GetGroupsByGUserIdUseCase> getGroupsByGUserIdUseCaseProvider;
  private Provider<GetGTransfersUseCase> getGTransfersUseCaseProvider;
  private Provider<GetGroupWithBalanceUseCase> getGroupWithBalanceUseCaseProvider;
  private Provider<GetHasNewsUseCase> getHasNewsUseCaseProvider;
  private Provider<DeleteGVUsersUseCase> deleteGVUsersUseCaseProvider;
  private Provider<DeleteGTransactionsUseCase> deleteGTransactionsUseCaseProvider;
  private Provider<GetPVirtualUserUseCase> getPVirtualUserUseCaseProvider;
  private Provider<GetPTransactionStatusUseCase> getPTransactionStatusUseCaseProvider;
  private Provider<DeletePTransactionsUseCase> deletePTransactionsUseCaseProvider;
  /**
   * Read when the ViewModel map is built, so it must be assigned before that map line runs.
   */
  private Provider<CreateGroupViewModel> createGroupViewModelProvider;

  /**
   * Second stage of wiring. Statement order is the contract here. Every create(...) reads the
   * provider fields passed to it at that moment, so a provider has to be assigned above any line
   * that passes it on. The same rule holds for fields this method reads but does not assign. The
   * module parameters are only used where a module-bound factory needs its module instance:
   * dataModuleParam for the expense and remote currency-ratio repositories, and miscModuleParam
   * for the coroutine launcher and notification controller.
   */
  private void initialize2(
      final AppModule appModuleParam,
      final DataModule dataModuleParam,
      final NetworkModule networkModuleParam,
      final MiscModule miscModuleParam) {
    // Like most use cases below, this one takes provideErrorBundleFactoryProvider. That provider
    // must be assigned before this method runs.
    this.setDefaultCurrencyUseCaseProvider = SetDefaultCurrencyUseCase_Factory.create(providePeopleRepositoryProvider, provideErrorBundleFactoryProvider);
    this.getIsNightModeAvailableUseCaseProvider = GetIsNightModeAvailableUseCase_Factory.create(providePreferencesProvider, provideErrorBundleFactoryProvider);
    this.getIsSynchronizationAvailableUseCaseProvider = GetIsSynchronizationAvailableUseCase_Factory.create(providePreferencesProvider, provideErrorBundleFactoryProvider);
    this.getIsChangePasswordVisibleUseCaseProvider = GetIsChangePasswordVisibleUseCase_Factory.create(providePreferencesProvider, provideErrorBundleFactoryProvider);
    this.getIsSignOutVisibleUseCaseProvider = GetIsSignOutVisibleUseCase_Factory.create(providePreferencesProvider, provideErrorBundleFactoryProvider);
    // The settings getters and setters on the lines around this one are unscoped.
    // SettingsViewModel receives fresh instances of each whenever it is built. The notification
    // controller later gets its own separate instances of the two "show notifications" getters.
    this.setNightModeEnabledUseCaseProvider = SetNightModeEnabledUseCase_Factory.create(providePreferencesProvider, provideErrorBundleFactoryProvider);
    this.getShowPersonalSettlementsNotificationsUseCaseProvider = GetShowPersonalSettlementsNotificationsUseCase_Factory.create(providePreferencesProvider, provideErrorBundleFactoryProvider);
    this.getShowGroupSettlementsNotificationsUseCaseProvider = GetShowGroupSettlementsNotificationsUseCase_Factory.create(providePreferencesProvider, provideErrorBundleFactoryProvider);
    this.getShowAppFeatureNotificationsUseCaseProvider = GetShowAppFeatureNotificationsUseCase_Factory.create(providePreferencesProvider, provideErrorBundleFactoryProvider);
    this.setShowPersonalSettlementsNotificationsUseCaseProvider = SetShowPersonalSettlementsNotificationsUseCase_Factory.create(providePreferencesProvider, provideErrorBundleFactoryProvider);
    this.setShowGroupSettlementsNotificationsUseCaseProvider = SetShowGroupSettlementsNotificationsUseCase_Factory.create(providePreferencesProvider, provideErrorBundleFactoryProvider);
    this.setShowAppFeatureNotificationsUseCaseProvider = SetShowAppFeatureNotificationsUseCase_Factory.create(providePreferencesProvider, provideErrorBundleFactoryProvider);
    // The raw (Provider) cast lets the syncWorkerManagerImplProvider field be passed where the
    // factory expects a different Provider type parameter. The cast is unchecked, so an
    // incompatible value would only fail when the use case is built, not at compile time.
    this.signOutUseCaseProvider = SignOutUseCase_Factory.create(provideClearManagerProvider, (Provider) syncWorkerManagerImplProvider, provideGlobalRepositoryProvider, providePreferencesProvider, provideContextProvider);
    // Must come before settingsViewModelProvider, which receives it below.
    this.fullSyncUseCaseProvider = FullSyncUseCase_Factory.create(provideGlobalRepositoryProvider, providePreferencesProvider, provideErrorBundleFactoryProvider);
    this.setPremiumExpirationTimeUseCaseProvider = SetPremiumExpirationTimeUseCase_Factory.create(providePreferencesProvider);
    // Arguments are matched by position to SettingsViewModel_Factory.create. All fifteen use-case
    // providers assigned above, plus the preferences and global repository providers, must already
    // be set. The provider is unscoped, so each get() builds a new SettingsViewModel with new
    // use-case instances.
    this.settingsViewModelProvider =
        SettingsViewModel_Factory.create(
            getDefaultCurrencyUseCaseProvider,
            setDefaultCurrencyUseCaseProvider,
            getIsNightModeAvailableUseCaseProvider,
            getIsSynchronizationAvailableUseCaseProvider,
            getIsChangePasswordVisibleUseCaseProvider,
            getIsSignOutVisibleUseCaseProvider,
            setNightModeEnabledUseCaseProvider,
            getShowPersonalSettlementsNotificationsUseCaseProvider,
            getShowGroupSettlementsNotificationsUseCaseProvider,
            getShowAppFeatureNotificationsUseCaseProvider,
            setShowPersonalSettlementsNotificationsUseCaseProvider,
            setShowGroupSettlementsNotificationsUseCaseProvider,
            setShowAppFeatureNotificationsUseCaseProvider,
            providePreferencesProvider,
            provideGlobalRepositoryProvider,
            signOutUseCaseProvider,
            fullSyncUseCaseProvider,
            setPremiumExpirationTimeUseCaseProvider);
    // The archive use cases on the next lines must all exist before archiveViewModelProvider is
    // created.
    this.getArchivedPVirtualUsersUseCaseProvider = GetArchivedPVirtualUsersUseCase_Factory.create(providePeopleRepositoryProvider, providePTransactionRepositoryProvider, provideLocalCurrencyRatioRepositoryProvider, provideAssetsCurrencyRatioRepositoryProvider, providePVirtualCategoryRepositoryProvider);
    this.getArchivedGroupsWithBalancesUseCaseProvider = GetArchivedGroupsWithBalancesUseCase_Factory.create(providePreferencesProvider, provideGroupRepositoryProvider, provideGVirtualUserRepositoryProvider, provideGTransactionRepositoryProvider);
    this.restorePVUsersUseCaseProvider = RestorePVUsersUseCase_Factory.create(providePeopleRepositoryProvider, providePreferencesProvider, provideServiceRepositoryProvider, provideGlobalRepositoryProvider, providePVirtualCategoryRepositoryProvider);
    this.restoreGroupsUseCaseProvider = RestoreGroupsUseCase_Factory.create(providePreferencesProvider, provideServiceRepositoryProvider, provideGroupRepositoryProvider, provideGVirtualUserRepositoryProvider, provideGlobalRepositoryProvider);
    this.deleteGroupsUseCaseProvider = DeleteGroupsUseCase_Factory.create(provideServiceRepositoryProvider, provideGroupRepositoryProvider, provideGVirtualUserRepositoryProvider, provideErrorBundleFactoryProvider);
    // Six providers in constructor order. deletePVUsersUseCaseProvider is not assigned in this
    // method, so it must already be set when this line runs.
    this.archiveViewModelProvider =
        ArchiveViewModel_Factory.create(
            getArchivedPVirtualUsersUseCaseProvider,
            getArchivedGroupsWithBalancesUseCaseProvider,
            restorePVUsersUseCaseProvider,
            restoreGroupsUseCaseProvider,
            deletePVUsersUseCaseProvider,
            deleteGroupsUseCaseProvider);
    // Must precede createCategoryViewModelProvider on the next line.
    this.createCategoryUseCaseProvider = CreateCategoryUseCase_Factory.create(providePVirtualCategoryRepositoryProvider, provideServiceRepositoryProvider, providePreferencesProvider, provideGlobalRepositoryProvider, providePeopleRepositoryProvider, provideErrorBundleFactoryProvider);
    // The tutorial-state providers are not assigned in this method. They must already be set here.
    this.createCategoryViewModelProvider = CreateCategoryViewModel_Factory.create(createCategoryUseCaseProvider, getTutorialStateUseCaseProvider, setTutorialStateUseCaseProvider);
    // Must precede changePasswordViewModelProvider. provideInputValidatorProvider and
    // getSavedCredentialsUseCaseProvider must already be set when that line runs.
    this.changePasswordUseCaseProvider = ChangePasswordUseCase_Factory.create(providePreferencesProvider, provideServiceRepositoryProvider, provideErrorBundleFactoryProvider);
    this.changePasswordViewModelProvider = ChangePasswordViewModel_Factory.create(provideInputValidatorProvider, getSavedCredentialsUseCaseProvider, changePasswordUseCaseProvider);
    // Must precede transactionParticipantViewModelProvider, its only dependency.
    this.getTransactionParticipantsUseCaseProvider = GetTransactionParticipantsUseCase_Factory.create(providePeopleRepositoryProvider, provideErrorBundleFactoryProvider);
    this.transactionParticipantViewModelProvider = TransactionParticipantViewModel_Factory.create(getTransactionParticipantsUseCaseProvider);
    // The four premium-related use cases on this line and the next three feed
    // premiumViewModelProvider, so they must stay above it.
    this.getPremiumFeaturesUseCaseProvider = GetPremiumFeaturesUseCase_Factory.create(providePriceRepositoryProvider, getUserStatusUseCaseProvider, provideServiceRepositoryProvider, providePreferencesProvider);
    this.getPremiumPricesUseCaseProvider = GetPremiumPricesUseCase_Factory.create(providePriceRepositoryProvider, provideErrorBundleFactoryProvider);
    this.launchBillingUseCaseProvider = LaunchBillingUseCase_Factory.create(providePriceRepositoryProvider, provideErrorBundleFactoryProvider);
    // Shared by reference between PremiumViewModel and BasicAccountViewModel. Because it is
    // unscoped, each view model still gets its own GetIsPremiumUseCase instance.
    this.getIsPremiumUseCaseProvider = GetIsPremiumUseCase_Factory.create(providePreferencesProvider, provideErrorBundleFactoryProvider);
    this.getCurrentSkuUseCaseProvider = GetCurrentSkuUseCase_Factory.create(providePreferencesProvider);
    // Five providers in constructor order. Moving this line above any of 310 to 314 would pass a
    // field that has not been assigned yet.
    this.premiumViewModelProvider = PremiumViewModel_Factory.create(getPremiumFeaturesUseCaseProvider, getPremiumPricesUseCaseProvider, launchBillingUseCaseProvider, getIsPremiumUseCaseProvider, getCurrentSkuUseCaseProvider);
    this.getBasicFeaturesUseCaseProvider = GetBasicFeaturesUseCase_Factory.create(providePriceRepositoryProvider, provideErrorBundleFactoryProvider);
    // Needs getBasicFeaturesUseCaseProvider from the line above and getIsPremiumUseCaseProvider
    // from 313.
    this.basicAccountViewModelProvider = BasicAccountViewModel_Factory.create(getBasicFeaturesUseCaseProvider, getIsPremiumUseCaseProvider);
    this.setSeenIntroUseCaseProvider = SetSeenIntroUseCase_Factory.create(providePreferencesProvider);
    // Must follow setSeenIntroUseCaseProvider.
    this.introViewModelProvider = IntroViewModel_Factory.create(setSeenIntroUseCaseProvider);
    this.resetPasswordUseCaseProvider = ResetPasswordUseCase_Factory.create(provideServiceRepositoryProvider, provideErrorBundleFactoryProvider);
    // Must follow resetPasswordUseCaseProvider.
    this.forgotPasswordViewModelProvider = ForgotPasswordViewModel_Factory.create(resetPasswordUseCaseProvider);
    this.getCurrentExpenseSortOrderWithReversedUseCaseProvider = GetCurrentExpenseSortOrderWithReversedUseCase_Factory.create(providePreferencesProvider, provideErrorBundleFactoryProvider);
    this.saveExpenseSortOrderUseCaseProvider = SaveExpenseSortOrderUseCase_Factory.create(providePreferencesProvider, provideErrorBundleFactoryProvider);
    this.deleteExpenseTransactionUseCaseProvider = DeleteExpenseTransactionUseCase_Factory.create(provideExpenseTransactionRepositoryProvider, provideServiceRepositoryProvider, provideErrorBundleFactoryProvider);
    this.provideExpenseRepositoryProvider = DoubleCheck.provider(DataModule_ProvideExpenseRepositoryFactory.create(dataModuleParam, provideAppDatabaseProvider));
    // First reader of provideExpenseRepositoryProvider. It also depends on four repositories
    // assigned outside this method.
    this.getActiveExpensesWithTransactionUseCaseProvider = GetActiveExpensesWithTransactionUseCase_Factory.create(provideExpenseRepositoryProvider, providePeopleRepositoryProvider, providePTransactionRepositoryProvider, provideGTransactionRepositoryProvider, provideExpenseTransactionRepositoryProvider);
    this.getExpensesBalanceUseCaseProvider = GetExpensesBalanceUseCase_Factory.create(providePeopleRepositoryProvider, provideGVirtualUserRepositoryProvider, provideLocalCurrencyRatioRepositoryProvider, provideAssetsCurrencyRatioRepositoryProvider);
    this.getExpensesUseCaseProvider = GetExpensesUseCase_Factory.create(provideExpenseRepositoryProvider);
    // Create and update take the same six dependencies in the same order. Both reuse the single
    // expense repository instance from the DoubleCheck above.
    this.createExpenseUseCaseProvider = CreateExpenseUseCase_Factory.create(provideExpenseRepositoryProvider, provideExpenseTransactionRepositoryProvider, provideServiceRepositoryProvider, providePreferencesProvider, provideGlobalRepositoryProvider, provideErrorBundleFactoryProvider);
    this.updateExpenseUseCaseProvider = UpdateExpenseUseCase_Factory.create(provideExpenseRepositoryProvider, provideExpenseTransactionRepositoryProvider, provideServiceRepositoryProvider, providePreferencesProvider, provideGlobalRepositoryProvider, provideErrorBundleFactoryProvider);
    // Eleven providers in constructor order. getMyselfWithBalanceUseCaseProvider,
    // getUserStatusUseCaseProvider and isNeedToShowInfoFabUseCaseProvider are not assigned in this
    // method, so they must already be set here.
    this.myExpensesViewModelProvider =
        MyExpensesViewModel_Factory.create(
            getMyselfWithBalanceUseCaseProvider,
            getCurrentExpenseSortOrderWithReversedUseCaseProvider,
            saveExpenseSortOrderUseCaseProvider,
            deleteExpenseTransactionUseCaseProvider,
            getUserStatusUseCaseProvider,
            isNeedToShowInfoFabUseCaseProvider,
            getActiveExpensesWithTransactionUseCaseProvider,
            getExpensesBalanceUseCaseProvider,
            getExpensesUseCaseProvider,
            createExpenseUseCaseProvider,
            updateExpenseUseCaseProvider);
    // Builds the class-to-provider map behind the ViewModel factory and, as a side effect, stores
    // it in mapOfClassOfAndProviderOfViewModelProvider. builder(16) matches the sixteen put(...)
    // calls, from MainViewModel through MyExpensesViewModel, so adding a view model means raising
    // that number too. Every view-model provider in the map must already be assigned, which is why
    // this line sits after MyExpenses and before the per-screen use cases below. The raw
    // (Provider) casts widen each typed provider to Provider<ViewModel>. They are unchecked, so a
    // key must always be paired with a provider of that same class.
    // GiftPremiumViewModel_Factory.create() takes no arguments, meaning GiftPremiumViewModel has
    // no injected dependencies. The whole factory is wrapped in DoubleCheck, so one ViewModel
    // factory instance serves the component, while the view-model providers inside it stay
    // unscoped.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelModule_ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(16).put(MainViewModel.class, (Provider) mainViewModelProvider).put(SignInViewModel.class, (Provider) signInViewModelProvider).put(SignUpViewModel.class, (Provider) signUpViewModelProvider).put(MySettlementsViewModel.class, (Provider) mySettlementsViewModelProvider).put(CreateGroupViewModel.class, (Provider) createGroupViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).put(ArchiveViewModel.class, (Provider) archiveViewModelProvider).put(CreateCategoryViewModel.class, (Provider) createCategoryViewModelProvider).put(ChangePasswordViewModel.class, (Provider) changePasswordViewModelProvider).put(TransactionParticipantViewModel.class, (Provider) transactionParticipantViewModelProvider).put(PremiumViewModel.class, (Provider) premiumViewModelProvider).put(BasicAccountViewModel.class, (Provider) basicAccountViewModelProvider).put(IntroViewModel.class, (Provider) introViewModelProvider).put(ForgotPasswordViewModel.class, (Provider) forgotPasswordViewModelProvider).put(GiftPremiumViewModel.class, (Provider) GiftPremiumViewModel_Factory.create()).put(MyExpensesViewModel.class, (Provider) myExpensesViewModelProvider).build()));
    // The use cases from here on are not part of the ViewModel map. Their position only has to
    // respect their own dependencies.
    this.getAvailableCurrenciesUseCaseProvider = GetAvailableCurrenciesUseCase_Factory.create(provideErrorBundleFactoryProvider);
    this.getUsersUseCaseProvider = GetUsersUseCase_Factory.create(providePeopleRepositoryProvider);
    this.getPersonalTransactionUseCaseProvider = GetPersonalTransactionUseCase_Factory.create(providePTransactionRepositoryProvider);
    this.getExpenseTransactionUseCaseProvider = GetExpenseTransactionUseCase_Factory.create(provideExpenseTransactionRepositoryProvider);
    // Scoped with DoubleCheck like the expense repository, so every reader shares one remote
    // currency-ratio repository. It must be assigned before getCurrencyRatioUseCaseProvider on the
    // next line.
    this.provideRemoteCurrencyRatioRepositoryProvider = DoubleCheck.provider(DataModule_ProvideRemoteCurrencyRatioRepositoryFactory.create(dataModuleParam, provideMainApiProvider));
    // Takes the remote, local and assets ratio repositories in that order. Only the remote one is
    // assigned in this method.
    this.getCurrencyRatioUseCaseProvider = GetCurrencyRatioUseCase_Factory.create(provideRemoteCurrencyRatioRepositoryProvider, provideLocalCurrencyRatioRepositoryProvider, provideAssetsCurrencyRatioRepositoryProvider);
    this.saveExpenseTransactionUseCaseProvider = SaveExpenseTransactionUseCase_Factory.create(provideExpenseTransactionRepositoryProvider, provideExpenseRepositoryProvider, provideServiceRepositoryProvider, providePreferencesProvider, provideGlobalRepositoryProvider, provideImageCopierProvider, provideErrorBundleFactoryProvider);
    this.updateExpenseTransactionUseCaseProvider = UpdateExpenseTransactionUseCase_Factory.create(provideExpenseTransactionRepositoryProvider, provideExpenseRepositoryProvider, provideServiceRepositoryProvider, providePreferencesProvider, provideGlobalRepositoryProvider, provideImageCopierProvider, provideErrorBundleFactoryProvider);
    this.getReceiptFeatureAvailableUseCaseProvider = GetReceiptFeatureAvailableUseCase_Factory.create(providePreferencesProvider, provideErrorBundleFactoryProvider);
    // Not wrapped in DoubleCheck, so each get() asks miscModuleParam for a launcher again.
    this.provideCoroutineLauncherProvider = MiscModule_ProvideCoroutineLauncherFactory.create(miscModuleParam);
    this.getExpenseUseCaseProvider = GetExpenseUseCase_Factory.create(provideExpenseRepositoryProvider);
    this.getNeedToShowInterstitialAdExpenseUseCaseProvider = GetNeedToShowInterstitialAdExpenseUseCase_Factory.create(providePreferencesProvider);
    this.getActiveExpensesUseCaseProvider = GetActiveExpensesUseCase_Factory.create(provideExpenseRepositoryProvider);
    this.getPersonWithBalanceUseCaseProvider = GetPersonWithBalanceUseCase_Factory.create(providePeopleRepositoryProvider, providePTransactionRepositoryProvider, provideLocalCurrencyRatioRepositoryProvider, provideAssetsCurrencyRatioRepositoryProvider);
    // Eleven dependencies in constructor order, all assigned before this method except those it
    // reads here. None of them is created in this method.
    this.savePVUserUseCaseProvider = SavePVUserUseCase_Factory.create(providePTransactionRepositoryProvider, providePeopleRepositoryProvider, provideGVirtualUserRepositoryProvider, providePVirtualCategoryRepositoryProvider, provideUserRepositoryProvider, provideServiceRepositoryProvider, provideGlobalRepositoryProvider, provideCloudMessagingRepositoryProvider, providePreferencesProvider, provideImageCopierProvider, provideClockProvider);
    this.getGroupsWithBalancesByPUserIdUseCaseProvider = GetGroupsWithBalancesByPUserIdUseCase_Factory.create(providePreferencesProvider, provideGroupRepositoryProvider, provideGVirtualUserRepositoryProvider, provideGTransactionRepositoryProvider);
    this.getCategoriesUseCaseProvider = GetCategoriesUseCase_Factory.create(providePVirtualCategoryRepositoryProvider);
    this.sharePVUserUseCaseProvider = SharePVUserUseCase_Factory.create(provideDynamicLinkRepositoryProvider, provideServiceRepositoryProvider, provideErrorBundleFactoryProvider, providePreferencesProvider);
    this.unsyncPVUserUseCaseProvider = UnsyncPVUserUseCase_Factory.create(provideServiceRepositoryProvider, providePeopleRepositoryProvider, providePTransactionRepositoryProvider, providePreferencesProvider, provideGlobalRepositoryProvider, providePVirtualCategoryRepositoryProvider);
    this.getPTransactionsWithSenderAndReceiverUseCaseProvider = GetPTransactionsWithSenderAndReceiverUseCase_Factory.create(providePTransactionRepositoryProvider, providePeopleRepositoryProvider, provideErrorBundleFactoryProvider);
    // Scoped so the app shares one notification controller. It reads
    // getShowPersonalSettlementsNotificationsUseCaseProvider and
    // getShowGroupSettlementsNotificationsUseCaseProvider, assigned at 262 and 263. This line must
    // stay below those two.
    this.provideNotificationControllerProvider = DoubleCheck.provider(MiscModule_ProvideNotificationControllerFactory.create(miscModuleParam, provideContextProvider, getShowPersonalSettlementsNotificationsUseCaseProvider, getShowGroupSettlementsNotificationsUseCaseProvider));
    // Must follow provideNotificationControllerProvider on the line above, which it receives as
    // its third argument.
    this.setApprovalStatusForPTransactionUseCaseProvider = SetApprovalStatusForPTransactionUseCase_Factory.create(provideServiceRepositoryProvider, providePTransactionRepositoryProvider, provideNotificationControllerProvider, provideErrorBundleFactoryProvider, providePreferencesProvider, provideGlobalRepositoryProvider, providePVirtualCategoryRepositoryProvider, providePeopleRepositoryProvider);
    this.getIsPremiumUsedUseCaseProvider = GetIsPremiumUsedUseCase_Factory.create(providePreferencesProvider);
    this.getNeedToShowVideoBeforeShowPTransactionUseCaseProvider = GetNeedToShowVideoBeforeShowPTransactionUseCase_Factory.create(providePreferencesProvider);
    this.notePUserScreenLaunchedIfTrialUseCaseProvider = NotePUserScreenLaunchedIfTrialUseCase_Factory.create(providePreferencesProvider, provideErrorBundleFactoryProvider);
    // Reuses getUserStatusUseCaseProvider, also passed to the premium features and MyExpenses
    // factories. That provider must already be assigned here.
    this.isNeedToShowSyncForPremiumUseCaseProvider = IsNeedToShowSyncForPremiumUseCase_Factory.create(provideErrorBundleFactoryProvider, getUserStatusUseCaseProvider, provideServiceRepositoryProvider, providePreferencesProvider);
    this.getGroupUseCaseProvider = GetGroupUseCase_Factory.create(provideGroupRepositoryProvider);
    this.getGVirtualUserWithBalanceUseCaseProvider = GetGVirtualUserWithBalanceUseCase_Factory.create(provideGroupRepositoryProvider, provideGVirtualUserRepositoryProvider, provideGTransactionRepositoryProvider);
    this.saveGVUserUseCaseProvider = SaveGVUserUseCase_Factory.create(provideGroupRepositoryProvider, provideGVirtualUserRepositoryProvider, providePeopleRepositoryProvider, provideServiceRepositoryProvider, providePreferencesProvider, provideGlobalRepositoryProvider, provideImageCopierProvider, provideClockProvider, provideErrorBundleFactoryProvider);
    this.getTransactionsWithTransfersUseCaseProvider = GetTransactionsWithTransfersUseCase_Factory.create(provideGroupRepositoryProvider, provideTransferRepositoryProvider, provideGVirtualUserRepositoryProvider);
    this.getGroupsByGUserIdUseCaseProvider = GetGroupsByGUserIdUseCase_Factory.create(provideGroupRepositoryProvider);
    this.getGTransfersUseCaseProvider = GetGTransfersUseCase_Factory.create(provideTransferRepositoryProvider);
    this.isAnyUserInGroupOccupiedByMeUseCaseProvider = IsAnyUserInGroupOccupiedByMeUseCase_Factory.create(provideGVirtualUserRepositoryProvider);
    // provideInternalFileProvider is read here and is not assigned in this method, so it must
    // already be set.
    this.syncGroupUseCaseProvider = SyncGroupUseCase_Factory.create(providePeopleRepositoryProvider, provideGroupRepositoryProvider, provideServiceRepositoryProvider, provideCloudMessagingRepositoryProvider, provideErrorBundleFactoryProvider, provideInternalFileProvider);
    this.getGroupWithBalanceUseCaseProvider = GetGroupWithBalanceUseCase_Factory.create(provideGroupRepositoryProvider, provideGTransactionRepositoryProvider);
    this.getPeopleWithGroupBalancesUseCaseProvider = GetPeopleWithGroupBalancesUseCase_Factory.create(provideGroupRepositoryProvider, provideGVirtualUserRepositoryProvider, provideGTransactionRepositoryProvider);
    this.swapUsersUseCaseProvider = SwapUsersUseCase_Factory.create(providePreferencesProvider, provideServiceRepositoryProvider, provideGroupRepositoryProvider, provideGVirtualUserRepositoryProvider, provideGlobalRepositoryProvider, provideErrorBundleFactoryProvider);
    // Nine dependencies in constructor order. Both sharing use cases (this one and SharePVUser at
    // 362) take provideDynamicLinkRepositoryProvider.
    this.shareGroupUseCaseProvider = ShareGroupUseCase_Factory.create(provideGroupRepositoryProvider, provideGTransactionRepositoryProvider, provideTransferRepositoryProvider, provideGVirtualUserRepositoryProvider, provideServiceRepositoryProvider, provideCloudMessagingRepositoryProvider, provideDynamicLinkRepositoryProvider, providePreferencesProvider, provideErrorBundleFactoryProvider);
    this.getHasNewsUseCaseProvider = GetHasNewsUseCase_Factory.create(provideGTransactionRepositoryProvider, provideErrorBundleFactoryProvider);
    this.deleteGVUsersUseCaseProvider = DeleteGVUsersUseCase_Factory.create(provideGVirtualUserRepositoryProvider, provideTransferRepositoryProvider, provideServiceRepositoryProvider);
    this.deleteGTransactionsUseCaseProvider = DeleteGTransactionsUseCase_Factory.create(provideGTransactionRepositoryProvider, provideServiceRepositoryProvider);
    this.updateGroupUseCaseProvider = UpdateGroupUseCase_Factory.create(provideServiceRepositoryProvider, provideGroupRepositoryProvider, providePreferencesProvider, provideGVirtualUserRepositoryProvider, provideGlobalRepositoryProvider, provideImageCopierProvider, provideErrorBundleFactoryProvider);
    this.getPVirtualUserUseCaseProvider = GetPVirtualUserUseCase_Factory.create(providePeopleRepositoryProvider);
    this.savePTransactionUseCaseProvider = SavePTransactionUseCase_Factory.create(providePeopleRepositoryProvider, providePTransactionRepositoryProvider, provideServiceRepositoryProvider, providePreferencesProvider, provideGlobalRepositoryProvider, providePVirtualCategoryRepositoryProvider, provideImageCopierProvider, provideErrorBundleFactoryProvider);
    this.updatePTransactionUseCaseProvider = UpdatePTransactionUseCase_Factory.create(providePreferencesProvider, providePTransactionRepositoryProvider, providePVirtualCategoryRepositoryProvider, providePeopleRepositoryProvider, provideServiceRepositoryProvider, provideGlobalRepositoryProvider, provideImageCopierProvider, provideErrorBundleFactoryProvider);
    this.getPTransactionStatusUseCaseProvider = GetPTransactionStatusUseCase_Factory.create(providePTransactionRepositoryProvider, provideErrorBundleFactoryProvider);
    // Deleting personal transactions also takes the group transaction repository, second in the
    // argument list.
    this.deletePTransactionsUseCaseProvider = DeletePTransactionsUseCase_Factory.create(providePTransactionRepositoryProvider, provideGTransactionRepositoryProvider, provideServiceRepositoryProvider);
    // Last assignment of this stage. Any provider that consumes the ones assigned here has to be
    // created after this method returns.
    this.setPTransactionViewedUseCaseProvider = SetPTransactionViewedUseCase_Factory.create(providePTransactionRepositoryProvider, provideServiceRepositoryProvider);
  }

}
