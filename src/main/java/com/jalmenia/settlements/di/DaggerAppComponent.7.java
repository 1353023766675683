package com.jalmenia.settlements.di;

import com.jalmenia.settlements.di.impl.notifications.periodic.FreePremiumNotificationWorker;
import com.jalmenia.settlements.di.impl.notifications.periodic.FreePremiumNotificationWorker_Factory_Factory;
import com.jalmenia.settlements.di.impl.sync.FullSyncWorker;
import com.jalmenia.settlements.di.impl.sync.FullSyncWorker_Factory_Factory;
import com.jalmenia.settlements.di.impl.sync.SyncGroupsWorker;
import com.jalmenia.settlements.di.impl.sync.SyncGroupsWorker_Factory_Factory;
import com.jalmenia.settlements.di.impl.sync.SyncPersonalWorker;
import com.jalmenia.settlements.di.impl.sync.SyncPersonalWorker_Factory_Factory;
import com.jalmenia.settlements.di.modules.AppModule;
import com.jalmenia.settlements.di.modules.DataModule;
import com.jalmenia.settlements.di.modules.MiscModule;
import com.jalmenia.settlements.di.modules.MiscModule_ProvideMoveToPersonalHandlerFactory;
import com.jalmenia.settlements.di.modules.NetworkModule;
import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.image.ImageCopier;
import com.jalmenia.settlements.interactor.epxense.GetAllExpensesHistoryUseCase;
import com.jalmenia.settlements.interactor.epxense.GetAllExpensesHistoryUseCase_Factory;
import com.jalmenia.settlements.interactor.epxense.GetExpenseHistoryUseCase;
import com.jalmenia.settlements.interactor.epxense.GetExpenseHistoryUseCase_Factory;
import com.jalmenia.settlements.interactor.epxense.GetExpenseWithTransactionUseCase;
import com.jalmenia.settlements.interactor.epxense.GetExpenseWithTransactionUseCase_Factory;
import com.jalmenia.settlements.interactor.features.GetIsPremiumUsedUseCase;
import com.jalmenia.settlements.interactor.group.AddMemberToGroupUseCase;
import com.jalmenia.settlements.interactor.group.AddMemberToGroupUseCase_Factory;
import com.jalmenia.settlements.interactor.group.ArchiveGroupsUseCase;
import com.jalmenia.settlements.interactor.group.ArchiveGroupsUseCase_Factory;
import com.jalmenia.settlements.interactor.group.GetActiveGroupsWithBalancesUseCase;
import com.jalmenia.settlements.interactor.group.GetActiveGroupsWithBalancesUseCase_Factory;
import com.jalmenia.settlements.interactor.group.GetActiveUsersFromGroupUseCase;
import com.jalmenia.settlements.interactor.group.GetActiveUsersFromGroupUseCase_Factory;
import com.jalmenia.settlements.interactor.group.GetCurrencyByGTransactionUseCase;
import com.jalmenia.settlements.interactor.group.GetCurrencyByGTransactionUseCase_Factory;
import com.jalmenia.settlements.interactor.group.GetDefaultCurrencyRatiosForGroupUseCase;
import com.jalmenia.settlements.interactor.group.GetDefaultCurrencyRatiosForGroupUseCase_Factory;
import com.jalmenia.settlements.interactor.group.GetForWhomListInTransactionUseCase;
import com.jalmenia.settlements.interactor.group.GetForWhomListInTransactionUseCase_Factory;
import com.jalmenia.settlements.interactor.group.GetGTransactionUseCase;
import com.jalmenia.settlements.interactor.group.GetGTransactionUseCase_Factory;
import com.jalmenia.settlements.interactor.group.GetGVirtualUserUseCase;
import com.jalmenia.settlements.interactor.group.GetGVirtualUserUseCase_Factory;
import com.jalmenia.settlements.interactor.group.GetGroupByGTransactionUseCase;
import com.jalmenia.settlements.interactor.group.GetGroupByGTransactionUseCase_Factory;
import com.jalmenia.settlements.interactor.group.GetGroupCurrencyByTransactionUseCase;
import com.jalmenia.settlements.interactor.group.GetGroupCurrencyByTransactionUseCase_Factory;
import com.jalmenia.settlements.interactor.group.GetGroupCurrencyUseCase;
import com.jalmenia.settlements.interactor.group.GetGroupCurrencyUseCase_Factory;
import com.jalmenia.settlements.interactor.group.GetGroupHistoryUseCase;
import com.jalmenia.settlements.interactor.group.GetGroupHistoryUseCase_Factory;
import com.jalmenia.settlements.interactor.group.GetInitialForWhomListUseCase;
import com.jalmenia.settlements.interactor.group.GetInitialForWhomListUseCase_Factory;
import com.jalmenia.settlements.interactor.group.GetInitialWhoPaidListUseCase;
import com.jalmenia.settlements.interactor.group.GetInitialWhoPaidListUseCase_Factory;
import com.jalmenia.settlements.interactor.group.GetMembersToSettleUseCase;
import com.jalmenia.settlements.interactor.group.GetMembersToSettleUseCase_Factory;
import com.jalmenia.settlements.interactor.group.GetNeedToShowAdBeforeCreateGTransactionUseCase;
import com.jalmenia.settlements.interactor.group.GetNeedToShowAdBeforeCreateGTransactionUseCase_Factory;
import com.jalmenia.settlements.interactor.group.GetPotentialMembersUseCase;
import com.jalmenia.settlements.interactor.group.GetPotentialMembersUseCase_Factory;
import com.jalmenia.settlements.interactor.group.GetRateByTransactionUseCase;
import com.jalmenia.settlements.interactor.group.GetRateByTransactionUseCase_Factory;
import com.jalmenia.settlements.interactor.group.GetWhoPaidInTransactionUseCase;
import com.jalmenia.settlements.interactor.group.GetWhoPaidInTransactionUseCase_Factory;
import com.jalmenia.settlements.interactor.group.SaveGTransactionUseCase_Factory;
import com.jalmenia.settlements.interactor.group.SetGTransactionViewedUseCase_Factory;
import com.jalmenia.settlements.interactor.group.UpdateGTransactionUseCase_Factory;
import com.jalmenia.settlements.interactor.notifications.GetLastFreePremiumNotificationTimeUseCase;
import com.jalmenia.settlements.interactor.notifications.GetLastFreePremiumNotificationTimeUseCase_Factory;
import com.jalmenia.settlements.interactor.notifications.SetLastFreePremiumNotificationTimeUseCase_Factory;
import com.jalmenia.settlements.interactor.personal.category.GetCategoryUseCase;
import com.jalmenia.settlements.interactor.personal.category.GetCategoryUseCase_Factory;
import com.jalmenia.settlements.interactor.personal.category.UpdateCategoryUseCase_Factory;
import com.jalmenia.settlements.interactor.personal.edit.GetDefaultCurrencyRatiosForUserUseCase;
import com.jalmenia.settlements.interactor.personal.edit.GetDefaultCurrencyRatiosForUserUseCase_Factory;
import com.jalmenia.settlements.interactor.personal.sync.AcceptPersonalSyncDataUseCase;
import com.jalmenia.settlements.interactor.personal.sync.AcceptPersonalSyncDataUseCase_Factory;
import com.jalmenia.settlements.interactor.personal.sync.GetPersonalSyncDataUseCase;
import com.jalmenia.settlements.interactor.personal.sync.GetPersonalSyncDataUseCase_Factory;
import com.jalmenia.settlements.interactor.personal.sync.GetSyncInfoUseCase;
import com.jalmenia.settlements.interactor.personal.sync.GetSyncInfoUseCase_Factory;
import com.jalmenia.settlements.interactor.personal.transaction.GetMySettlementHistoryUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.GetMySettlementHistoryUseCase_Factory;
import com.jalmenia.settlements.interactor.personal.transaction.GetNeedToShowAdBeforeCreatePTransactionUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.GetNeedToShowAdBeforeCreatePTransactionUseCase_Factory;
import com.jalmenia.settlements.interactor.personal.transaction.GetPersonTransactionsUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.GetPersonTransactionsUseCase_Factory;
import com.jalmenia.settlements.interactor.pref.GetAssociatedPUserId;
import com.jalmenia.settlements.interactor.pref.GetAssociatedPUserId_Factory;
import com.jalmenia.settlements.interactor.service.GetUserStatusUseCase;
import com.jalmenia.settlements.interactor.settings.notifications.GetShowAppFeatureNotificationsUseCase;
import com.jalmenia.settlements.interactor.sync.FullSyncUseCase;
import com.jalmenia.settlements.interactor.sync.SyncGroupsUseCase_Factory;
import com.jalmenia.settlements.interactor.sync.SyncPersonalUseCase_Factory;
import com.jalmenia.settlements.repository.CloudMessagingRepository;
import com.jalmenia.settlements.repository.CurrencyRatioRepository;
import com.jalmenia.settlements.repository.ExpenseRepository;
import com.jalmenia.settlements.repository.ExpenseTransactionRepository;
import com.jalmenia.settlements.repository.GTransactionRepository;
import com.jalmenia.settlements.repository.GVUserRepository;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Dagger component for the app. Each field holds a Provider rather than an object, so building the
 * graph creates no use case or repository. Instances are made only when a Provider's get() is
 * called. The unchecked and raw-type warnings are suppressed because the factory create calls pass
 * providers whose generic types the compiler cannot match exactly.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {

  private Provider<AcceptPersonalSyncDataUseCase> acceptPersonalSyncDataUseCaseProvider;

  private Provider<AddMemberToGroupUseCase> addMemberToGroupUseCaseProvider;

  private Provider<ArchiveGroupsUseCase> archiveGroupsUseCaseProvider;

  // The numbered factory providers are told apart only by type. Here 1 is the personal-sync
  // worker, 2 the group-sync worker, 3 the full-sync worker and 4 the free-premium notification
  // worker.
  private Provider<SyncPersonalWorker.Factory> factoryProvider;

  private Provider<SyncGroupsWorker.Factory> factoryProvider2;

  private Provider<FullSyncWorker.Factory> factoryProvider3;

  private Provider<FreePremiumNotificationWorker.Factory> factoryProvider4;

  private Provider<FullSyncUseCase> fullSyncUseCaseProvider;

  private Provider<GetActiveGroupsWithBalancesUseCase> getActiveGroupsWithBalancesUseCaseProvider;

  private Provider<GetActiveUsersFromGroupUseCase> getActiveUsersFromGroupUseCaseProvider;

  private Provider<GetAllExpensesHistoryUseCase> getAllExpensesHistoryUseCaseProvider;

  private Provider<GetAssociatedPUserId> getAssociatedPUserIdProvider;

  private Provider<GetCategoryUseCase> getCategoryUseCaseProvider;

  private Provider<GetCurrencyByGTransactionUseCase> getCurrencyByGTransactionUseCaseProvider;

  private Provider<GetDefaultCurrencyRatiosForGroupUseCase> getDefaultCurrencyRatiosForGroupUseCaseProvider;

  private Provider<GetDefaultCurrencyRatiosForUserUseCase> getDefaultCurrencyRatiosForUserUseCaseProvider;

  private Provider<GetExpenseHistoryUseCase> getExpenseHistoryUseCaseProvider;

  private Provider<GetExpenseWithTransactionUseCase> getExpenseWithTransactionUseCaseProvider;

  private Provider<GetForWhomListInTransactionUseCase> getForWhomListInTransactionUseCaseProvider;

  private Provider<GetGTransactionUseCase> getGTransactionUseCaseProvider;

  private Provider<GetGVirtualUserUseCase> getGVirtualUserUseCaseProvider;

  private Provider<GetGroupByGTransactionUseCase> getGroupByGTransactionUseCaseProvider;

  private Provider<GetGroupCurrencyByTransactionUseCase> getGroupCurrencyByTransactionUseCaseProvider;

  private Provider<GetGroupCurrencyUseCase> getGroupCurrencyUseCaseProvider;

  private Provider<GetGroupHistoryUseCase> getGroupHistoryUseCaseProvider;

  private Provider<GetInitialForWhomListUseCase> getInitialForWhomListUseCaseProvider;

  private Provider<GetInitialWhoPaidListUseCase> getInitialWhoPaidListUseCaseProvider;

  private Provider<GetIsPremiumUsedUseCase> getIsPremiumUsedUseCaseProvider;

  private Provider<GetLastFreePremiumNotificationTimeUseCase> getLastFreePremiumNotificationTimeUseCaseProvider;

  private Provider<GetMembersToSettleUseCase> getMembersToSettleUseCaseProvider;

  private Provider<GetMySettlementHistoryUseCase> getMySettlementHistoryUseCaseProvider;

  private Provider<GetNeedToShowAdBeforeCreateGTransactionUseCase> getNeedToShowAdBeforeCreateGTransactionUseCaseProvider;

  private Provider<GetNeedToShowAdBeforeCreatePTransactionUseCase> getNeedToShowAdBeforeCreatePTransactionUseCaseProvider;

  private Provider<GetPersonTransactionsUseCase> getPersonTransactionsUseCaseProvider;

  private Provider<GetPersonalSyncDataUseCase> getPersonalSyncDataUseCaseProvider;

  private Provider<GetPotentialMembersUseCase> getPotentialMembersUseCaseProvider;

  private Provider<GetRateByTransactionUseCase> getRateByTransactionUseCaseProvider;

  private Provider<GetShowAppFeatureNotificationsUseCase> getShowAppFeatureNotificationsUseCaseProvider;

  private Provider<GetSyncInfoUseCase> getSyncInfoUseCaseProvider;

  private Provider<GetUserStatusUseCase> getUserStatusUseCaseProvider;

  private Provider<GetWhoPaidInTransactionUseCase> getWhoPaidInTransactionUseCaseProvider;

  private Provider<CurrencyRatioRepository> provideAssetsCurrencyRatioRepositoryProvider;

  private Provider<CloudMessagingRepository> provideCloudMessagingRepositoryProvider;

  private Provider<ErrorBundleFactory> provideErrorBundleFactoryProvider;

  private Provider<ExpenseRepository> provideExpenseRepositoryProvider;

  private Provider<ExpenseTransactionRepository> provideExpenseTransactionRepositoryProvider;

  private Provider<GTransactionRepository> provideGTransactionRepositoryProvider;

  private Provider<GVUserRepository> provideGVirtualUserRepositoryProvider;

  private Provider<ImageCopier> provideImageCopierProvider;

  // This step wires the third batch of providers. Every create call copies the current value of
  // the provider fields it is given. Any field passed in must therefore already be assigned when
  // the call runs, or the factory keeps null and fails only later, at get(). That covers the
  // preference, repository and other provider fields read here but not set here. The same rule
  // applies within this method: a provider must be assigned above any line that passes it on. None
  // of the factories here are wrapped in DoubleCheck, except the move-to-personal handler. Each
  // get() on the others builds a fresh use case.
  private void initialize3(final AppModule appModule, final DataModule dataModule, final NetworkModule networkModule, final MiscModule miscModule) {

    this.getNeedToShowAdBeforeCreatePTransactionUseCaseProvider =
        GetNeedToShowAdBeforeCreatePTransactionUseCase_Factory.create(providePreferencesProvider);

    this.getActiveUsersFromGroupUseCaseProvider =
        GetActiveUsersFromGroupUseCase_Factory.create(provideGVirtualUserRepositoryProvider);

    this.getPotentialMembersUseCaseProvider =
        GetPotentialMembersUseCase_Factory.create(
            providePeopleRepositoryProvider,
            providePTransactionRepositoryProvider,
            provideGVirtualUserRepositoryProvider,
            provideLocalCurrencyRatioRepositoryProvider,
            provideAssetsCurrencyRatioRepositoryProvider,
            provideErrorBundleFactoryProvider);

    this.addMemberToGroupUseCaseProvider =
        AddMemberToGroupUseCase_Factory.create(
            provideGroupRepositoryProvider,
            provideGVirtualUserRepositoryProvider,
            provideServiceRepositoryProvider,
            provideErrorBundleFactoryProvider,
            providePreferencesProvider,
            provideGlobalRepositoryProvider);

    this.getInitialWhoPaidListUseCaseProvider =
        GetInitialWhoPaidListUseCase_Factory.create(
            provideGVirtualUserRepositoryProvider, provideGroupRepositoryProvider);

    this.getWhoPaidInTransactionUseCaseProvider =
        GetWhoPaidInTransactionUseCase_Factory.create(
            provideTransferRepositoryProvider,
            provideGVirtualUserRepositoryProvider,
            provideGroupRepositoryProvider,
            provideGTransactionRepositoryProvider);

    this.getGTransactionUseCaseProvider =
        GetGTransactionUseCase_Factory.create(provideGTransactionRepositoryProvider);

    this.getInitialForWhomListUseCaseProvider =
        GetInitialForWhomListUseCase_Factory.create(provideGVirtualUserRepositoryProvider);

    this.getForWhomListInTransactionUseCaseProvider =
        GetForWhomListInTransactionUseCase_Factory.create(
            provideGVirtualUserRepositoryProvider,
            provideGTransactionRepositoryProvider,
            provideErrorBundleFactoryProvider);

    this.getGroupCurrencyByTransactionUseCaseProvider =
        GetGroupCurrencyByTransactionUseCase_Factory.create(
            provideGroupRepositoryProvider,
            provideGTransactionRepositoryProvider,
            provideErrorBundleFactoryProvider);

    this.getGroupCurrencyUseCaseProvider =
        GetGroupCurrencyUseCase_Factory.create(
            provideGroupRepositoryProvider, provideErrorBundleFactoryProvider);

    // DoubleCheck memoizes the module's result, so the first get() calls the module and later
    // calls return that same handler. Both the save and update transaction use cases below receive
    // this one provider. They therefore share a single handler instance. Removing the wrapper
    // would give each of them, and each get(), its own handler.
    this.provideMoveToPersonalHandlerProvider =
        DoubleCheck.provider(
            MiscModule_ProvideMoveToPersonalHandlerFactory.create(
                miscModule,
                providePeopleRepositoryProvider,
                provideLocalCurrencyRatioRepositoryProvider,
                provideRemoteCurrencyRatioRepositoryProvider,
                provideAssetsCurrencyRatioRepositoryProvider,
                providePTransactionRepositoryProvider,
                providePreferencesProvider,
                provideServiceRepositoryProvider,
                provideGlobalRepositoryProvider,
                providePVirtualCategoryRepositoryProvider));

    // This must stay below the move-to-personal handler assignment. Moving it above would hand the
    // factory an unassigned provider field.
    this.saveGTransactionUseCaseProvider =
        SaveGTransactionUseCase_Factory.create(
            provideGroupRepositoryProvider,
            provideGVirtualUserRepositoryProvider,
            provideGTransactionRepositoryProvider,
            provideServiceRepositoryProvider,
            providePreferencesProvider,
            provideGlobalRepositoryProvider,
            provideImageCopierProvider,
            provideMoveToPersonalHandlerProvider,
            provideErrorBundleFactoryProvider);

    // This takes the same shared handler provider as the save use case. It also takes the
    // personal-transaction repository, which the save use case does not receive. If the
    // constructor's parameter order changes, this argument list must change with it, since the
    // arguments are matched by position.
    this.updateGTransactionUseCaseProvider =
        UpdateGTransactionUseCase_Factory.create(
            provideGVirtualUserRepositoryProvider,
            provideGroupRepositoryProvider,
            provideGTransactionRepositoryProvider,
            provideServiceRepositoryProvider,
            provideImageCopierProvider,
            providePreferencesProvider,
            provideGlobalRepositoryProvider,
            provideErrorBundleFactoryProvider,
            provideMoveToPersonalHandlerProvider,
            providePTransactionRepositoryProvider);

    this.getRateByTransactionUseCaseProvider =
        GetRateByTransactionUseCase_Factory.create(provideTransferRepositoryProvider);

    this.getCurrencyByGTransactionUseCaseProvider =
        GetCurrencyByGTransactionUseCase_Factory.create(provideTransferRepositoryProvider);

    this.getGroupByGTransactionUseCaseProvider =
        GetGroupByGTransactionUseCase_Factory.create(
            provideGroupRepositoryProvider, provideGTransactionRepositoryProvider);

    this.setGTransactionViewedUseCaseProvider =
        SetGTransactionViewedUseCase_Factory.create(
            provideGTransactionRepositoryProvider, provideServiceRepositoryProvider);

    this.getAssociatedPUserIdProvider =
        GetAssociatedPUserId_Factory.create(
            providePreferencesProvider, providePeopleRepositoryProvider);

    this.getMembersToSettleUseCaseProvider =
        GetMembersToSettleUseCase_Factory.create(
            providePeopleRepositoryProvider, provideErrorBundleFactoryProvider);

    this.getNeedToShowAdBeforeCreateGTransactionUseCaseProvider =
        GetNeedToShowAdBeforeCreateGTransactionUseCase_Factory.create(providePreferencesProvider);

    this.getDefaultCurrencyRatiosForUserUseCaseProvider =
        GetDefaultCurrencyRatiosForUserUseCase_Factory.create(
            provideLocalCurrencyRatioRepositoryProvider,
            provideAssetsCurrencyRatioRepositoryProvider,
            providePTransactionRepositoryProvider);

    this.getDefaultCurrencyRatiosForGroupUseCaseProvider =
        GetDefaultCurrencyRatiosForGroupUseCase_Factory.create(
            provideLocalCurrencyRatioRepositoryProvider,
            provideAssetsCurrencyRatioRepositoryProvider,
            provideTransferRepositoryProvider);

    this.getMySettlementHistoryUseCaseProvider =
        GetMySettlementHistoryUseCase_Factory.create(
            providePTransactionRepositoryProvider, providePeopleRepositoryProvider);

    this.getPersonTransactionsUseCaseProvider =
        GetPersonTransactionsUseCase_Factory.create(
            providePTransactionRepositoryProvider, providePeopleRepositoryProvider);

    this.archiveGroupsUseCaseProvider =
        ArchiveGroupsUseCase_Factory.create(
            providePreferencesProvider,
            provideServiceRepositoryProvider,
            provideGroupRepositoryProvider,
            provideGVirtualUserRepositoryProvider,
            provideGlobalRepositoryProvider,
            provideCloudMessagingRepositoryProvider,
            provideErrorBundleFactoryProvider);

    this.getActiveGroupsWithBalancesUseCaseProvider =
        GetActiveGroupsWithBalancesUseCase_Factory.create(
            providePreferencesProvider,
            provideGroupRepositoryProvider,
            provideGVirtualUserRepositoryProvider,
            provideGTransactionRepositoryProvider);

    this.getGroupHistoryUseCaseProvider =
        GetGroupHistoryUseCase_Factory.create(
            provideGroupRepositoryProvider,
            provideTransferRepositoryProvider,
            provideGVirtualUserRepositoryProvider,
            provideErrorBundleFactoryProvider);

    this.getGVirtualUserUseCaseProvider =
        GetGVirtualUserUseCase_Factory.create(provideGVirtualUserRepositoryProvider);

    this.getCategoryUseCaseProvider =
        GetCategoryUseCase_Factory.create(providePVirtualCategoryRepositoryProvider);

    this.updateCategoryUseCaseProvider =
        UpdateCategoryUseCase_Factory.create(
            providePVirtualCategoryRepositoryProvider,
            providePreferencesProvider,
            provideServiceRepositoryProvider,
            provideGlobalRepositoryProvider,
            providePeopleRepositoryProvider);

    this.getPersonalSyncDataUseCaseProvider =
        GetPersonalSyncDataUseCase_Factory.create(
            provideServiceRepositoryProvider, provideErrorBundleFactoryProvider);

    this.acceptPersonalSyncDataUseCaseProvider =
        AcceptPersonalSyncDataUseCase_Factory.create(
            provideInternalFileProvider,
            provideServiceRepositoryProvider,
            provideUserRepositoryProvider,
            provideCloudMessagingRepositoryProvider,
            provideErrorBundleFactoryProvider);

    this.getSyncInfoUseCaseProvider =
        GetSyncInfoUseCase_Factory.create(
            provideServiceRepositoryProvider, provideErrorBundleFactoryProvider);

    // The all-expenses and single-expense history use cases get the same seven providers in the
    // same order. A change to one constructor's parameters does not carry over to the other.
    this.getAllExpensesHistoryUseCaseProvider =
        GetAllExpensesHistoryUseCase_Factory.create(
            provideExpenseRepositoryProvider,
            providePeopleRepositoryProvider,
            provideGVirtualUserRepositoryProvider,
            provideGroupRepositoryProvider,
            providePTransactionRepositoryProvider,
            provideGTransactionRepositoryProvider,
            provideExpenseTransactionRepositoryProvider);

    this.getExpenseHistoryUseCaseProvider =
        GetExpenseHistoryUseCase_Factory.create(
            provideExpenseRepositoryProvider,
            providePeopleRepositoryProvider,
            provideGVirtualUserRepositoryProvider,
            provideGroupRepositoryProvider,
            providePTransactionRepositoryProvider,
            provideGTransactionRepositoryProvider,
            provideExpenseTransactionRepositoryProvider);

    // This is the same set as the two history use cases minus the group-member and group
    // repositories. It has five providers in total.
    this.getExpenseWithTransactionUseCaseProvider =
        GetExpenseWithTransactionUseCase_Factory.create(
            provideExpenseRepositoryProvider,
            providePeopleRepositoryProvider,
            providePTransactionRepositoryProvider,
            provideGTransactionRepositoryProvider,
            provideExpenseTransactionRepositoryProvider);

    // The sync-personal use case provider is assigned here and used on the next assignment. The
    // two lines must keep this order.
    this.syncPersonalUseCaseProvider =
        SyncPersonalUseCase_Factory.create(providePeopleRepositoryProvider);

    // The worker factory holds the use-case provider rather than a use case. A new sync use case
    // is built each time the factory asks the provider for one.
    this.factoryProvider =
        SyncPersonalWorker_Factory_Factory.create(syncPersonalUseCaseProvider);

    // This pairs with the next assignment the same way as the personal pair above. The group sync
    // use case must be assigned first.
    this.syncGroupsUseCaseProvider =
        SyncGroupsUseCase_Factory.create(provideGroupRepositoryProvider);

    this.factoryProvider2 =
        SyncGroupsWorker_Factory_Factory.create(syncGroupsUseCaseProvider);

    // The full-sync use case provider is not assigned in this method. It must be set before this
    // method runs, or the worker factory keeps a null provider.
    this.factoryProvider3 =
        FullSyncWorker_Factory_Factory.create(fullSyncUseCaseProvider);

    // The get and set providers for the last free-premium notification time both read preferences
    // and report errors through the error bundle factory. They must both be assigned before the
    // notification worker factory below.
    this.getLastFreePremiumNotificationTimeUseCaseProvider =
        GetLastFreePremiumNotificationTimeUseCase_Factory.create(
            providePreferencesProvider, provideErrorBundleFactoryProvider);

    this.setLastFreePremiumNotificationTimeUseCaseProvider =
        SetLastFreePremiumNotificationTimeUseCase_Factory.create(
            providePreferencesProvider, provideErrorBundleFactoryProvider);

    // This is the last step because it consumes the two notification-time providers assigned just
    // above. It also takes the premium-used, user-status and show-feature-notification providers,
    // which are not set in this method and must already be assigned. The five providers are
    // matched by position, so their order must follow the worker factory's create signature.
    this.factoryProvider4 =
        FreePremiumNotificationWorker_Factory_Factory.create(
            getIsPremiumUsedUseCaseProvider,
            getUserStatusUseCaseProvider,
            getShowAppFeatureNotificationsUseCaseProvider,
            getLastFreePremiumNotificationTimeUseCaseProvider,
            setLastFreePremiumNotificationTimeUseCaseProvider);
  }

}
