package com.jalmenia.settlements.di;

import com.jalmenia.settlements.di.impl.notifications.periodic.FreePremiumNotificationWorker;
import com.jalmenia.settlements.di.impl.sync.FullSyncWorker;
import com.jalmenia.settlements.di.impl.sync.SyncGroupsWorker;
import com.jalmenia.settlements.di.impl.sync.SyncPersonalWorker;
import com.jalmenia.settlements.interactor.currency.GetAvailableCurrenciesUseCase;
import com.jalmenia.settlements.interactor.currency.GetCurrencyRatioUseCase;
import com.jalmenia.settlements.interactor.epxense.CreateExpenseUseCase;
import com.jalmenia.settlements.interactor.epxense.DeleteExpenseTransactionUseCase;
import com.jalmenia.settlements.interactor.epxense.GetActiveExpensesUseCase;
import com.jalmenia.settlements.interactor.epxense.GetActiveExpensesWithTransactionUseCase;
import com.jalmenia.settlements.interactor.epxense.GetAllExpensesHistoryUseCase;
import com.jalmenia.settlements.interactor.epxense.GetCurrentExpenseSortOrderWithReversedUseCase;
import com.jalmenia.settlements.interactor.epxense.GetExpenseHistoryUseCase;
import com.jalmenia.settlements.interactor.epxense.GetExpenseTransactionUseCase;
import com.jalmenia.settlements.interactor.epxense.GetExpenseUseCase;
import com.jalmenia.settlements.interactor.epxense.GetExpenseWithTransactionUseCase;
import com.jalmenia.settlements.interactor.epxense.GetExpensesBalanceUseCase;
import com.jalmenia.settlements.interactor.epxense.GetExpensesUseCase;
import com.jalmenia.settlements.interactor.epxense.GetNeedToShowInterstitialAdExpenseUseCase;
import com.jalmenia.settlements.interactor.features.GetBasicFeaturesUseCase;
import com.jalmenia.settlements.interactor.features.GetCurrentSkuUseCase;
import com.jalmenia.settlements.interactor.features.GetIsPremiumUseCase;
import com.jalmenia.settlements.interactor.features.GetIsPremiumUsedUseCase;
import com.jalmenia.settlements.interactor.features.GetPremiumFeaturesUseCase;
import com.jalmenia.settlements.interactor.features.GetPremiumPricesUseCase;
import com.jalmenia.settlements.interactor.features.GetReceiptFeatureAvailableUseCase;
import com.jalmenia.settlements.interactor.group.AddMemberToGroupUseCase;
import com.jalmenia.settlements.interactor.group.ArchiveGroupsUseCase;
import com.jalmenia.settlements.interactor.group.DeleteGTransactionsUseCase;
import com.jalmenia.settlements.interactor.group.DeleteGVUsersUseCase;
import com.jalmenia.settlements.interactor.group.DeleteGroupsUseCase;
import com.jalmenia.settlements.interactor.group.GetActiveGroupsWithBalancesUseCase;
import com.jalmenia.settlements.interactor.group.GetActiveUsersFromGroupUseCase;
import com.jalmenia.settlements.interactor.group.GetArchivedGroupsWithBalancesUseCase;
import com.jalmenia.settlements.interactor.group.GetCurrencyByGTransactionUseCase;
import com.jalmenia.settlements.interactor.group.GetDefaultCurrencyRatiosForGroupUseCase;
import com.jalmenia.settlements.interactor.group.GetForWhomListInTransactionUseCase;
import com.jalmenia.settlements.interactor.group.GetGTransactionUseCase;
import com.jalmenia.settlements.interactor.group.GetGTransfersUseCase;
import com.jalmenia.settlements.interactor.group.GetGVirtualUserUseCase;
import com.jalmenia.settlements.interactor.group.GetGVirtualUserWithBalanceUseCase;
import com.jalmenia.settlements.interactor.group.GetGroupByGTransactionUseCase;
import com.jalmenia.settlements.interactor.group.GetGroupCurrencyByTransactionUseCase;
import com.jalmenia.settlements.interactor.group.GetGroupCurrencyUseCase;
import com.jalmenia.settlements.interactor.group.GetGroupHistoryUseCase;
import com.jalmenia.settlements.interactor.group.GetGroupUseCase;
import com.jalmenia.settlements.interactor.group.GetGroupWithBalanceUseCase;
import com.jalmenia.settlements.interactor.group.GetGroupsByGUserIdUseCase;
import com.jalmenia.settlements.interactor.group.GetGroupsWithBalancesByPUserIdUseCase;
import com.jalmenia.settlements.interactor.group.GetHasNewsUseCase;
import com.jalmenia.settlements.interactor.group.GetInitialForWhomListUseCase;
import com.jalmenia.settlements.interactor.group.GetInitialWhoPaidListUseCase;
import com.jalmenia.settlements.interactor.group.GetMembersToSettleUseCase;
import com.jalmenia.settlements.interactor.group.GetNeedToShowAdBeforeCreateGTransactionUseCase;
import com.jalmenia.settlements.interactor.group.GetPeopleWithGroupBalancesUseCase;
import com.jalmenia.settlements.interactor.group.GetPotentialMembersUseCase;
import com.jalmenia.settlements.interactor.group.GetRateByTransactionUseCase;
import com.jalmenia.settlements.interactor.group.GetTransactionParticipantsUseCase;
import com.jalmenia.settlements.interactor.info.GetInfoListUseCase;
import com.jalmenia.settlements.interactor.notifications.GetLastFreePremiumNotificationTimeUseCase;
import com.jalmenia.settlements.interactor.personal.GetCurrentPersonalSortOrderWithReversedUseCase;
import com.jalmenia.settlements.interactor.personal.archive.ArchivePVUsersUseCase;
import com.jalmenia.settlements.interactor.personal.category.ArchiveCategoryUseCase;
import com.jalmenia.settlements.interactor.personal.category.CheckCanAddNewCategoryUseCase;
import com.jalmenia.settlements.interactor.personal.category.CreateCategoryUseCase;
import com.jalmenia.settlements.interactor.personal.category.GetCategoriesUseCase;
import com.jalmenia.settlements.interactor.personal.category.GetCategoriesWithAmountsUseCase;
import com.jalmenia.settlements.interactor.personal.category.GetCategoryUseCase;
import com.jalmenia.settlements.interactor.personal.edit.GetDefaultCurrencyRatiosForUserUseCase;
import com.jalmenia.settlements.interactor.personal.menu.GetHasPersonalHistoryNewsUseCase;
import com.jalmenia.settlements.interactor.personal.sync.AcceptPersonalSyncDataUseCase;
import com.jalmenia.settlements.interactor.personal.sync.GetPersonalSyncDataUseCase;
import com.jalmenia.settlements.interactor.personal.sync.GetSyncInfoUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.DeletePTransactionUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.DeletePTransactionsUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.GetMySettlementHistoryUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.GetNeedToShowAdBeforeCreatePTransactionUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.GetNeedToShowVideoBeforeShowPTransactionUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.GetPTransactionStatusUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.GetPTransactionsWithSenderAndReceiverUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.GetPersonTransactionsUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.GetPersonalTransactionUseCase;
import com.jalmenia.settlements.interactor.personal.user.DeletePVUsersUseCase;
import com.jalmenia.settlements.interactor.personal.user.GetArchivedPVirtualUsersUseCase;
import com.jalmenia.settlements.interactor.personal.user.GetMyselfWithBalanceUseCase;
import com.jalmenia.settlements.interactor.personal.user.GetPMyselfUseCase;
import com.jalmenia.settlements.interactor.personal.user.GetPVirtualUserUseCase;
import com.jalmenia.settlements.interactor.personal.user.GetPersonWithBalanceUseCase;
import com.jalmenia.settlements.interactor.pref.GetAssociatedPUserId;
import com.jalmenia.settlements.interactor.pref.GetCurrentUserEmailUseCase;
import com.jalmenia.settlements.interactor.pref.GetLaunchDirectionUseCase;
import com.jalmenia.settlements.interactor.service.ChangePasswordUseCase;
import com.jalmenia.settlements.interactor.service.CommonSignInUseCase;
import com.jalmenia.settlements.interactor.service.GetLinkUseCase;
import com.jalmenia.settlements.interactor.service.GetSavedCredentialsUseCase;
import com.jalmenia.settlements.interactor.settings.GetDefaultCurrencyUseCase;
import com.jalmenia.settlements.interactor.settings.GetIsChangePasswordVisibleUseCase;
import com.jalmenia.settlements.interactor.settings.GetIsNightModeAvailableUseCase;
import com.jalmenia.settlements.interactor.settings.GetIsSignOutVisibleUseCase;
import com.jalmenia.settlements.interactor.settings.GetIsSynchronizationAvailableUseCase;
import com.jalmenia.settlements.interactor.settings.notifications.GetShowAppFeatureNotificationsUseCase;
import com.jalmenia.settlements.interactor.settings.notifications.GetShowGroupSettlementsNotificationsUseCase;
import com.jalmenia.settlements.interactor.settings.notifications.GetShowPersonalSettlementsNotificationsUseCase;
import com.jalmenia.settlements.interactor.sync.FullSyncUseCase;
import com.jalmenia.settlements.ui.archive.ArchiveViewModel;
import com.jalmenia.settlements.ui.changepassword.ChangePasswordViewModel;
import com.jalmenia.settlements.ui.groups.create.CreateGroupViewModel;
import com.jalmenia.settlements.ui.personal.category.create.CreateCategoryViewModel;
import com.jalmenia.settlements.ui.premium.BasicAccountViewModel;
import com.jalmenia.settlements.ui.signin.forgot_password_dialog.ForgotPasswordViewModel;

import javax.inject.Provider;

/**
 * Application component. Holds the provider fields that supply the use cases,
 * workers and view models the app component hands out.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field holds a javax.inject.Provider rather than the object itself, so a consumer calls
   * get() only when it needs an instance. Whether get() returns a new object or a shared one
   * depends on the binding's scope, not on the field. No field is final or set where it is
   * declared, so each one reads as null until it is assigned, and calling get() before then throws
   * a NullPointerException.
   */
  private Provider<ArchiveViewModel> archiveViewModelProvider;

  private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

  private Provider<CreateCategoryViewModel> createCategoryViewModelProvider;

  private Provider<CreateGroupViewModel> createGroupViewModelProvider;

  private Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

  private Provider<BasicAccountViewModel> basicAccountViewModelProvider;

  /**
   * From this field on, the providers are sorted by field name, not by package or by kind. The
   * worker factory fields sit among the use cases for that reason. The view model providers above
   * do not follow this order. To keep the list searchable, put a new field at its sorted place.
   */
  private Provider<AcceptPersonalSyncDataUseCase> acceptPersonalSyncDataUseCaseProvider;

  private Provider<AddMemberToGroupUseCase> addMemberToGroupUseCaseProvider;

  private Provider<ArchiveCategoryUseCase> archiveCategoryUseCaseProvider;

  private Provider<ArchiveGroupsUseCase> archiveGroupsUseCaseProvider;

  private Provider<ArchivePVUsersUseCase> archivePVUsersUseCaseProvider;

  private Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;

  private Provider<CheckCanAddNewCategoryUseCase> checkCanAddNewCategoryUseCaseProvider;

  private Provider<CommonSignInUseCase> commonSignInUseCaseProvider;

  private Provider<CreateCategoryUseCase> createCategoryUseCaseProvider;

  private Provider<CreateExpenseUseCase> createExpenseUseCaseProvider;

  private Provider<DeleteExpenseTransactionUseCase> deleteExpenseTransactionUseCaseProvider;

  private Provider<DeleteGTransactionsUseCase> deleteGTransactionsUseCaseProvider;

  private Provider<DeleteGVUsersUseCase> deleteGVUsersUseCaseProvider;

  private Provider<DeleteGroupsUseCase> deleteGroupsUseCaseProvider;

  private Provider<DeletePTransactionUseCase> deletePTransactionUseCaseProvider;

  private Provider<DeletePTransactionsUseCase> deletePTransactionsUseCaseProvider;

  private Provider<DeletePVUsersUseCase> deletePVUsersUseCaseProvider;

  /**
   * All four worker types declare a nested type with the same simple name, Factory, so their
   * fields differ only by a number. factoryProvider belongs to SyncPersonalWorker,
   * factoryProvider2 to SyncGroupsWorker, factoryProvider3 to FullSyncWorker and factoryProvider4
   * to FreePremiumNotificationWorker. When wiring or looking one up, go by the declared type, not
   * the number.
   */
  private Provider<SyncPersonalWorker.Factory> factoryProvider;

  private Provider<SyncGroupsWorker.Factory> factoryProvider2;

  private Provider<FullSyncWorker.Factory> factoryProvider3;

  private Provider<FreePremiumNotificationWorker.Factory> factoryProvider4;

  private Provider<FullSyncUseCase> fullSyncUseCaseProvider;

  /**
   * The leading "get" in these names comes from the use case type names. These are plain fields,
   * not accessor methods, and reading one yields the Provider, not a value the use case computes.
   */
  private Provider<GetActiveExpensesUseCase> getActiveExpensesUseCaseProvider;

  private Provider<GetActiveExpensesWithTransactionUseCase> getActiveExpensesWithTransactionUseCaseProvider;

  private Provider<GetActiveGroupsWithBalancesUseCase> getActiveGroupsWithBalancesUseCaseProvider;

  private Provider<GetActiveUsersFromGroupUseCase> getActiveUsersFromGroupUseCaseProvider;

  private Provider<GetAllExpensesHistoryUseCase> getAllExpensesHistoryUseCaseProvider;

  private Provider<GetArchivedGroupsWithBalancesUseCase> getArchivedGroupsWithBalancesUseCaseProvider;

  private Provider<GetArchivedPVirtualUsersUseCase> getArchivedPVirtualUsersUseCaseProvider;

  /**
   * This type name has no UseCase suffix, so its field ends in IdProvider. A search for names
   * ending in UseCaseProvider will not find it.
   */
  private Provider<GetAssociatedPUserId> getAssociatedPUserIdProvider;

  private Provider<GetAvailableCurrenciesUseCase> getAvailableCurrenciesUseCaseProvider;

  private Provider<GetBasicFeaturesUseCase> getBasicFeaturesUseCaseProvider;

  private Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider;

  private Provider<GetCategoriesWithAmountsUseCase> getCategoriesWithAmountsUseCaseProvider;

  private Provider<GetCategoryUseCase> getCategoryUseCaseProvider;

  private Provider<GetCurrencyByGTransactionUseCase> getCurrencyByGTransactionUseCaseProvider;

  private Provider<GetCurrencyRatioUseCase> getCurrencyRatioUseCaseProvider;

  private Provider<GetCurrentExpenseSortOrderWithReversedUseCase> getCurrentExpenseSortOrderWithReversedUseCaseProvider;

  private Provider<GetCurrentPersonalSortOrderWithReversedUseCase> getCurrentPersonalSortOrderWithReversedUseCaseProvider;

  private Provider<GetCurrentSkuUseCase> getCurrentSkuUseCaseProvider;

  private Provider<GetCurrentUserEmailUseCase> getCurrentUserEmailUseCaseProvider;

  private Provider<GetDefaultCurrencyRatiosForGroupUseCase> getDefaultCurrencyRatiosForGroupUseCaseProvider;

  private Provider<GetDefaultCurrencyRatiosForUserUseCase> getDefaultCurrencyRatiosForUserUseCaseProvider;

  private Provider<GetDefaultCurrencyUseCase> getDefaultCurrencyUseCaseProvider;

  private Provider<GetExpenseHistoryUseCase> getExpenseHistoryUseCaseProvider;

  private Provider<GetExpenseTransactionUseCase> getExpenseTransactionUseCaseProvider;

  private Provider<GetExpenseUseCase> getExpenseUseCaseProvider;

  private Provider<GetExpenseWithTransactionUseCase> getExpenseWithTransactionUseCaseProvider;

  private Provider<GetExpensesBalanceUseCase> getExpensesBalanceUseCaseProvider;

  private Provider<GetExpensesUseCase> getExpensesUseCaseProvider;

  private Provider<GetForWhomListInTransactionUseCase> getForWhomListInTransactionUseCaseProvider;

  private Provider<GetGTransactionUseCase> getGTransactionUseCaseProvider;

  private Provider<GetGTransfersUseCase> getGTransfersUseCaseProvider;

  private Provider<GetGVirtualUserUseCase> getGVirtualUserUseCaseProvider;

  private Provider<GetGVirtualUserWithBalanceUseCase> getGVirtualUserWithBalanceUseCaseProvider;

  private Provider<GetGroupByGTransactionUseCase> getGroupByGTransactionUseCaseProvider;

  private Provider<GetGroupCurrencyByTransactionUseCase> getGroupCurrencyByTransactionUseCaseProvider;

  private Provider<GetGroupCurrencyUseCase> getGroupCurrencyUseCaseProvider;

  private Provider<GetGroupHistoryUseCase> getGroupHistoryUseCaseProvider;

  private Provider<GetGroupUseCase> getGroupUseCaseProvider;

  private Provider<GetGroupWithBalanceUseCase> getGroupWithBalanceUseCaseProvider;

  private Provider<GetGroupsByGUserIdUseCase> getGroupsByGUserIdUseCaseProvider;

  private Provider<GetGroupsWithBalancesByPUserIdUseCase> getGroupsWithBalancesByPUserIdUseCaseProvider;

  private Provider<GetHasNewsUseCase> getHasNewsUseCaseProvider;

  private Provider<GetHasPersonalHistoryNewsUseCase> getHasPersonalHistoryNewsUseCaseProvider;

  private Provider<GetInfoListUseCase> getInfoListUseCaseProvider;

  private Provider<GetInitialForWhomListUseCase> getInitialForWhomListUseCaseProvider;

  private Provider<GetInitialWhoPaidListUseCase> getInitialWhoPaidListUseCaseProvider;

  private Provider<GetIsChangePasswordVisibleUseCase> getIsChangePasswordVisibleUseCaseProvider;

  private Provider<GetIsNightModeAvailableUseCase> getIsNightModeAvailableUseCaseProvider;

  private Provider<GetIsPremiumUseCase> getIsPremiumUseCaseProvider;

  private Provider<GetIsPremiumUsedUseCase> getIsPremiumUsedUseCaseProvider;

  private Provider<GetIsSignOutVisibleUseCase> getIsSignOutVisibleUseCaseProvider;

  private Provider<GetIsSynchronizationAvailableUseCase> getIsSynchronizationAvailableUseCaseProvider;

  private Provider<GetLastFreePremiumNotificationTimeUseCase> getLastFreePremiumNotificationTimeUseCaseProvider;

  private Provider<GetLaunchDirectionUseCase> getLaunchDirectionUseCaseProvider;

  private Provider<GetLinkUseCase> getLinkUseCaseProvider;

  private Provider<GetMembersToSettleUseCase> getMembersToSettleUseCaseProvider;

  private Provider<GetMySettlementHistoryUseCase> getMySettlementHistoryUseCaseProvider;

  private Provider<GetMyselfWithBalanceUseCase> getMyselfWithBalanceUseCaseProvider;

  private Provider<GetNeedToShowAdBeforeCreateGTransactionUseCase> getNeedToShowAdBeforeCreateGTransactionUseCaseProvider;

  private Provider<GetNeedToShowAdBeforeCreatePTransactionUseCase> getNeedToShowAdBeforeCreatePTransactionUseCaseProvider;

  private Provider<GetNeedToShowInterstitialAdExpenseUseCase> getNeedToShowInterstitialAdExpenseUseCaseProvider;

  private Provider<GetNeedToShowVideoBeforeShowPTransactionUseCase> getNeedToShowVideoBeforeShowPTransactionUseCaseProvider;

  private Provider<GetPMyselfUseCase> getPMyselfUseCaseProvider;

  private Provider<GetPTransactionStatusUseCase> getPTransactionStatusUseCaseProvider;

  private Provider<GetPTransactionsWithSenderAndReceiverUseCase> getPTransactionsWithSenderAndReceiverUseCaseProvider;

  private Provider<GetPVirtualUserUseCase> getPVirtualUserUseCaseProvider;

  private Provider<GetPeopleWithGroupBalancesUseCase> getPeopleWithGroupBalancesUseCaseProvider;

  private Provider<GetPersonTransactionsUseCase> getPersonTransactionsUseCaseProvider;

  private Provider<GetPersonWithBalanceUseCase> getPersonWithBalanceUseCaseProvider;

  private Provider<GetPersonalSyncDataUseCase> getPersonalSyncDataUseCaseProvider;

  private Provider<GetPersonalTransactionUseCase> getPersonalTransactionUseCaseProvider;

  private Provider<GetPotentialMembersUseCase> getPotentialMembersUseCaseProvider;

  private Provider<GetPremiumFeaturesUseCase> getPremiumFeaturesUseCaseProvider;

  private Provider<GetPremiumPricesUseCase> getPremiumPricesUseCaseProvider;

  private Provider<GetRateByTransactionUseCase> getRateByTransactionUseCaseProvider;

  private Provider<GetReceiptFeatureAvailableUseCase> getReceiptFeatureAvailableUseCaseProvider;

  private Provider<GetSavedCredentialsUseCase> getSavedCredentialsUseCaseProvider;

  private Provider<GetShowAppFeatureNotificationsUseCase> getShowAppFeatureNotificationsUseCaseProvider;

  private Provider<GetShowGroupSettlementsNotificationsUseCase> getShowGroupSettlementsNotificationsUseCaseProvider;

  private Provider<GetShowPersonalSettlementsNotificationsUseCase> getShowPersonalSettlementsNotificationsUseCaseProvider;

  private Provider<GetSyncInfoUseCase> getSyncInfoUseCaseProvider;

  private Provider<GetTransactionParticipantsUseCase> getTransactionParticipantsUseCaseProvider;

}
