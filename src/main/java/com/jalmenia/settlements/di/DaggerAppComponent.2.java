package com.jalmenia.settlements.di;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;
import com.jalmenia.settlements.App;
import com.jalmenia.settlements.clock.Clock;
import com.jalmenia.settlements.db.AppDatabase;
import com.jalmenia.settlements.di.impl.api.ApiService;
import com.jalmenia.settlements.di.impl.db.PrePopulateCallback;
import com.jalmenia.settlements.di.impl.sync.SyncWorkerManagerImpl;
import com.jalmenia.settlements.di.modules.AppModule;
import com.jalmenia.settlements.di.modules.MiscModule;
import com.jalmenia.settlements.di.modules.NetworkModule;
import com.jalmenia.settlements.di.modules.ViewModelModule;
import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.file.InternalFileProvider;
import com.jalmenia.settlements.image.ImageCopier;
import com.jalmenia.settlements.input.InputValidator;
import com.jalmenia.settlements.interactor.app.IsNeedToAskForReviewUseCase;
import com.jalmenia.settlements.interactor.app.IsNeedToShowInfoFabUseCase;
import com.jalmenia.settlements.interactor.app.IsNeedToShowSyncForPremiumUseCase;
import com.jalmenia.settlements.interactor.app.NeedToCheckForUpdateUseCase;
import com.jalmenia.settlements.interactor.app.NeedToProposeGiftUseCase;
import com.jalmenia.settlements.interactor.app.NotePUserScreenLaunchedIfTrialUseCase;
import com.jalmenia.settlements.interactor.app.SetNeedToShowGiftThisTimeUseCase;
import com.jalmenia.settlements.interactor.app.SetRefuseTimeUseCase;
import com.jalmenia.settlements.interactor.epxense.SaveExpenseSortOrderUseCase;
import com.jalmenia.settlements.interactor.epxense.SaveExpenseTransactionUseCase;
import com.jalmenia.settlements.interactor.epxense.UpdateExpenseTransactionUseCase;
import com.jalmenia.settlements.interactor.epxense.UpdateExpenseUseCase;
import com.jalmenia.settlements.interactor.features.GetTrialLeftTimeUseCase;
import com.jalmenia.settlements.interactor.features.LaunchBillingUseCase;
import com.jalmenia.settlements.interactor.features.SetPremiumExpirationTimeUseCase;
import com.jalmenia.settlements.interactor.group.GetTransactionsWithTransfersUseCase;
import com.jalmenia.settlements.interactor.group.GetWhoPaidInTransactionUseCase;
import com.jalmenia.settlements.interactor.group.IsAnyUserInGroupOccupiedByMeUseCase;
import com.jalmenia.settlements.interactor.group.RestoreGroupsUseCase;
import com.jalmenia.settlements.interactor.group.SaveGTransactionUseCase;
import com.jalmenia.settlements.interactor.group.SaveGVUserUseCase;
import com.jalmenia.settlements.interactor.group.SaveGroupUseCase;
import com.jalmenia.settlements.interactor.group.SetGTransactionViewedUseCase;
import com.jalmenia.settlements.interactor.group.ShareGroupUseCase;
import com.jalmenia.settlements.interactor.group.SwapUsersUseCase;
import com.jalmenia.settlements.interactor.group.SyncGroupUseCase;
import com.jalmenia.settlements.interactor.group.UpdateGTransactionUseCase;
import com.jalmenia.settlements.interactor.group.UpdateGroupUseCase;
import com.jalmenia.settlements.interactor.intro.SetSeenIntroUseCase;
import com.jalmenia.settlements.interactor.notifications.SetLastFreePremiumNotificationTimeUseCase;
import com.jalmenia.settlements.interactor.personal.SaveEditsUseCase;
import com.jalmenia.settlements.interactor.personal.SavePersonalSortOrderUseCase;
import com.jalmenia.settlements.interactor.personal.category.UpdateCategoryUseCase;
import com.jalmenia.settlements.interactor.personal.sync.SharePVUserUseCase;
import com.jalmenia.settlements.interactor.personal.sync.UnsyncPVUserUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.SavePTransactionUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.SetApprovalStatusForPTransactionUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.SetPTransactionViewedUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.UpdatePTransactionUseCase;
import com.jalmenia.settlements.interactor.personal.user.GetUsersUseCase;
import com.jalmenia.settlements.interactor.personal.user.GetUsersWithBalancesFromCategoryUseCase;
import com.jalmenia.settlements.interactor.personal.user.RestorePVUsersUseCase;
import com.jalmenia.settlements.interactor.personal.user.SavePVUserUseCase;
import com.jalmenia.settlements.interactor.pref.NeedToShowHintUseCase;
import com.jalmenia.settlements.interactor.pref.SetNotToShowHintUseCase;
import com.jalmenia.settlements.interactor.service.GetUserStatusUseCase;
import com.jalmenia.settlements.interactor.service.GoogleSignInUseCase;
import com.jalmenia.settlements.interactor.service.ResetPasswordUseCase;
import com.jalmenia.settlements.interactor.service.SignOutUseCase;
import com.jalmenia.settlements.interactor.service.SignUpUseCase;
import com.jalmenia.settlements.interactor.settings.SetDefaultCurrencyUseCase;
import com.jalmenia.settlements.interactor.settings.SetNightModeEnabledUseCase;
import com.jalmenia.settlements.interactor.settings.notifications.SetShowAppFeatureNotificationsUseCase;
import com.jalmenia.settlements.interactor.settings.notifications.SetShowGroupSettlementsNotificationsUseCase;
import com.jalmenia.settlements.interactor.settings.notifications.SetShowPersonalSettlementsNotificationsUseCase;
import com.jalmenia.settlements.interactor.sync.SyncGroupsUseCase;
import com.jalmenia.settlements.interactor.sync.SyncPersonalUseCase;
import com.jalmenia.settlements.interactor.tutorial.GetTutorialStateUseCase;
import com.jalmenia.settlements.interactor.tutorial.SetTutorialStateUseCase;
import com.jalmenia.settlements.model.ApprovalStatus;
import com.jalmenia.settlements.model.Currency;
import com.jalmenia.settlements.model.ExpenseType;
import com.jalmenia.settlements.model.GTransaction;
import com.jalmenia.settlements.model.ModelType;
import com.jalmenia.settlements.model.Period;
import com.jalmenia.settlements.model.TransferDirection;
import com.jalmenia.settlements.model.api.LoginStatus;
import com.jalmenia.settlements.model.gcm.AcknowledgementState;
import com.jalmenia.settlements.model.gcm.Action;
import com.jalmenia.settlements.model.gcm.NotificationType;
import com.jalmenia.settlements.model.gcm.Obj;
import com.jalmenia.settlements.model.gcm.Pack;
import com.jalmenia.settlements.network.NetworkHelper;
import com.jalmenia.settlements.notification.NotificationController;
import com.jalmenia.settlements.repository.CloudMessagingRepository;
import com.jalmenia.settlements.repository.CurrencyRatioRepository;
import com.jalmenia.settlements.repository.DynamicLinkRepository;
import com.jalmenia.settlements.repository.ExpenseRepository;
import com.jalmenia.settlements.repository.ExpenseTransactionRepository;
import com.jalmenia.settlements.repository.FeaturesRepository;
import com.jalmenia.settlements.repository.GTransactionRepository;
import com.jalmenia.settlements.repository.GVUserRepository;
import com.jalmenia.settlements.repository.GlobalRepository;
import com.jalmenia.settlements.repository.GroupRepository;
import com.jalmenia.settlements.repository.InfoRepository;
import com.jalmenia.settlements.repository.PTransactionRepository;
import com.jalmenia.settlements.repository.PVCategoryRepository;
import com.jalmenia.settlements.repository.PVUserRepository;
import com.jalmenia.settlements.repository.Preferences;
import com.jalmenia.settlements.repository.ServiceRepository;
import com.jalmenia.settlements.repository.TransfersRepository;
import com.jalmenia.settlements.repository.UserRepository;
import com.jalmenia.settlements.ui.MainViewModel;
import com.jalmenia.settlements.ui.expense.MyExpensesViewModel;
import com.jalmenia.settlements.ui.intro.IntroViewModel;
import com.jalmenia.settlements.ui.personal.MySettlementsViewModel;
import com.jalmenia.settlements.ui.personal.transaction.create.participant.TransactionParticipantViewModel;
import com.jalmenia.settlements.ui.premium.PremiumViewModel;
import com.jalmenia.settlements.ui.settings.SettingsViewModel;
import com.jalmenia.settlements.ui.signin.SignInViewModel;
import com.jalmenia.settlements.ui.signup.SignUpViewModel;
import com.jalmenia.settlements.util.ClearManager;
import com.jalmenia.settlements.util.CoroutineLauncher;
import com.jalmenia.settlements.util.FullUserDataHandler;
import com.jalmenia.settlements.util.FullUserFactory;
import com.jalmenia.settlements.util.MoveTransactionToPersonalHandler;
import com.jalmenia.settlements.util.TransactionsCounter;

import java.util.Date;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerAppComponent implements AppComponent {
  private final MiscModule miscModule;

  private final AppModule appModule;

  private final NetworkModule networkModule;

  private Provider<NetworkHelper> provideNetworkHelperProvider;

  private Provider<Preferences> providePreferencesProvider;

  private Provider<InputValidator> provideInputValidatorProvider;

  private Provider<InternalFileProvider> provideInternalFileProvider;

  private Provider<Context> provideContextProvider;

  private Provider<ImageCopier> provideImageCopierProvider;

  private Provider<Activity> provideCurrentActivityProvider;

  private Provider<Clock> provideClockProvider;

  private Provider<App> provideAppProvider;

  private Provider<UserRepository> provideUserRepositoryProvider;

  private Provider<TransfersRepository> provideTransferRepositoryProvider;

  private Provider<ClearManager> provideClearManagerProvider;

  private Provider<PVUserRepository> providePeopleRepositoryProvider;

  private Provider<GroupRepository> provideGroupRepositoryProvider;

  private Provider<NotificationController> provideNotificationControllerProvider;

  private Provider<TransactionsCounter> transactionsCounterProvider;

  private Provider<AppDatabase> provideAppDatabaseProvider;

  private Provider<ExpenseTransactionRepository> provideExpenseTransactionRepositoryProvider;

  private Provider<CurrencyRatioRepository> provideLocalCurrencyRatioRepositoryProvider;

  private Provider<PTransactionRepository> providePTransactionRepositoryProvider;

  private Provider<PVCategoryRepository> providePVirtualCategoryRepositoryProvider;

  private Provider<CurrencyRatioRepository> provideRemoteCurrencyRatioRepositoryProvider;

  private Provider<CurrencyRatioRepository> provideAssetsCurrencyRatioRepositoryProvider;

  private Provider<PrePopulateCallback> providePrePopulateCallbackProvider;

  private Provider<ExpenseRepository> provideExpenseRepositoryProvider;

  private Provider<ErrorBundleFactory> provideErrorBundleFactoryProvider;

  private Provider<ApiService> provideMainApiProvider;

  private Provider<FeaturesRepository> providePriceRepositoryProvider;

  private Provider<ApiService> providePurchasesApiProvider;

  private Provider<GlobalRepository> provideGlobalRepositoryProvider;

  private Provider<CoroutineLauncher> provideCoroutineLauncherProvider;

  private Provider<InfoRepository> provideInfoRepositoryProvider;

  private Provider<DynamicLinkRepository> provideDynamicLinkRepositoryProvider;

  private Provider<GVUserRepository> provideGVirtualUserRepositoryProvider;

  private Provider<GTransactionRepository> provideGTransactionRepositoryProvider;

  private Provider<ServiceRepository> provideServiceRepositoryProvider;

  private Provider<SyncWorkerManagerImpl> syncWorkerManagerImplProvider;

  private Provider<SyncPersonalUseCase> syncPersonalUseCaseProvider;

  private Provider<SignUpUseCase> signUpUseCaseProvider;

  private Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider;

  private Provider<CloudMessagingRepository> provideCloudMessagingRepositoryProvider;

  private Provider<GoogleSignInUseCase> googleSignInUseCaseProvider;

  private Provider<SignOutUseCase> signOutUseCaseProvider;

  private Provider<GetUsersUseCase> getUsersUseCaseProvider;

  private Provider<GetUserStatusUseCase> getUserStatusUseCaseProvider;

  private Provider<SetDefaultCurrencyUseCase> setDefaultCurrencyUseCaseProvider;

  private Provider<SetNightModeEnabledUseCase> setNightModeEnabledUseCaseProvider;

  private Provider<SetShowPersonalSettlementsNotificationsUseCase>
      setShowPersonalSettlementsNotificationsUseCaseProvider;

  private Provider<SetShowGroupSettlementsNotificationsUseCase>
      setShowGroupSettlementsNotificationsUseCaseProvider;

  private Provider<SetShowAppFeatureNotificationsUseCase>
      setShowAppFeatureNotificationsUseCaseProvider;

  private Provider<GetTutorialStateUseCase> getTutorialStateUseCaseProvider;

  private Provider<GetUsersWithBalancesFromCategoryUseCase>
      getUsersWithBalancesFromCategoryUseCaseProvider;

  private Provider<FullUserFactory> provideFullUserFactoryProvider;

  private Provider<FullUserDataHandler> provideFullUserDataHandlerProvider;

  private Provider<MoveTransactionToPersonalHandler> provideMoveToPersonalHandlerProvider;

  private Provider<GetTransactionsWithTransfersUseCase>
      getTransactionsWithTransfersUseCaseProvider;

  private Provider<SaveExpenseSortOrderUseCase> saveExpenseSortOrderUseCaseProvider;

  private Provider<SaveExpenseTransactionUseCase> saveExpenseTransactionUseCaseProvider;

  private Provider<UpdateExpenseTransactionUseCase> updateExpenseTransactionUseCaseProvider;

  private Provider<UpdateExpenseUseCase> updateExpenseUseCaseProvider;

  private Provider<SetApprovalStatusForPTransactionUseCase>
      setApprovalStatusForPTransactionUseCaseProvider;

  private Provider<SavePTransactionUseCase> savePTransactionUseCaseProvider;

  private Provider<UpdatePTransactionUseCase> updatePTransactionUseCaseProvider;

  private Provider<SavePersonalSortOrderUseCase> savePersonalSortOrderUseCaseProvider;

  private Provider<SetPTransactionViewedUseCase> setPTransactionViewedUseCaseProvider;

  private Provider<SaveEditsUseCase> saveEditsUseCaseProvider;

  private Provider<GetWhoPaidInTransactionUseCase> getWhoPaidInTransactionUseCaseProvider;

  private Provider<SaveGTransactionUseCase> saveGTransactionUseCaseProvider;

  private Provider<SyncGroupUseCase> syncGroupUseCaseProvider;

  private Provider<SaveGroupUseCase> saveGroupUseCaseProvider;

  private Provider<RestoreGroupsUseCase> restoreGroupsUseCaseProvider;

  private Provider<SetGTransactionViewedUseCase> setGTransactionViewedUseCaseProvider;

  private Provider<UpdateGTransactionUseCase> updateGTransactionUseCaseProvider;

  private Provider<UpdateGroupUseCase> updateGroupUseCaseProvider;

  private Provider<IsAnyUserInGroupOccupiedByMeUseCase>
      isAnyUserInGroupOccupiedByMeUseCaseProvider;

  private Provider<SwapUsersUseCase> swapUsersUseCaseProvider;

  private Provider<SharePVUserUseCase> sharePVUserUseCaseProvider;

  private Provider<SaveGVUserUseCase> saveGVUserUseCaseProvider;

  private Provider<SyncGroupsUseCase> syncGroupsUseCaseProvider;

  private Provider<SavePVUserUseCase> savePVUserUseCaseProvider;

  private Provider<UnsyncPVUserUseCase> unsyncPVUserUseCaseProvider;

  private Provider<RestorePVUsersUseCase> restorePVUsersUseCaseProvider;

  private Provider<NeedToShowHintUseCase> needToShowHintUseCaseProvider;

  private Provider<UpdateCategoryUseCase> updateCategoryUseCaseProvider;

  private Provider<SetNotToShowHintUseCase> setNotToShowHintUseCaseProvider;

  private Provider<SetTutorialStateUseCase> setTutorialStateUseCaseProvider;

  private Provider<SetLastFreePremiumNotificationTimeUseCase>
      setLastFreePremiumNotificationTimeUseCaseProvider;

  private Provider<IsNeedToShowSyncForPremiumUseCase> isNeedToShowSyncForPremiumUseCaseProvider;

  private Provider<IsNeedToShowInfoFabUseCase> isNeedToShowInfoFabUseCaseProvider;

  private Provider<IsNeedToAskForReviewUseCase> isNeedToAskForReviewUseCaseProvider;

  private Provider<NeedToProposeGiftUseCase> needToProposeGiftUseCaseProvider;

  private Provider<NeedToCheckForUpdateUseCase> needToCheckForUpdateUseCaseProvider;

  private Provider<NotePUserScreenLaunchedIfTrialUseCase>
      notePUserScreenLaunchedIfTrialUseCaseProvider;

  private Provider<LaunchBillingUseCase> launchBillingUseCaseProvider;

  private Provider<GetTrialLeftTimeUseCase> getTrialLeftTimeUseCaseProvider;

  private Provider<SetRefuseTimeUseCase> setRefuseTimeUseCaseProvider;

  private Provider<SetNeedToShowGiftThisTimeUseCase> setNeedToShowGiftThisTimeUseCaseProvider;

  private Provider<SetPremiumExpirationTimeUseCase> setPremiumExpirationTimeUseCaseProvider;

  private Provider<ShareGroupUseCase> shareGroupUseCaseProvider;

  private Provider<SetSeenIntroUseCase> setSeenIntroUseCaseProvider;

  private Provider<OkHttpClient> provideHttpClientProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<JsonSerializer<ModelType>> provideModelTypeSerializerProvider;

  private Provider<JsonDeserializer<ModelType>> provideModelTypeDeserializerProvider;

  private Provider<JsonSerializer<TransferDirection>>
      provideTransferDirectionSerializerProvider;

  private Provider<JsonDeserializer<TransferDirection>>
      provideTransferDirectionDeserializerProvider;

  private Provider<JsonSerializer<ExpenseType>> provideExpenseTypeSerializerProvider;

  private Provider<JsonDeserializer<ExpenseType>> provideExpenseTypeDeserializerProvider;

  private Provider<JsonSerializer<Currency>> provideCurrencySerializerProvider;

  private Provider<JsonDeserializer<Currency>> provideCurrencyDeserializerProvider;

  private Provider<JsonSerializer<GTransaction.TransactionType>>
      provideTransactionTypeSerializerProvider;

  private Provider<JsonDeserializer<GTransaction.TransactionType>>
      provideTransactionTypeDeserializerProvider;

  private Provider<JsonSerializer<Period>> providePeriodSerializerProvider;

  private Provider<JsonDeserializer<Period>> providePeriodDeserializerProvider;

  private Provider<JsonSerializer<Date>> provideDateSerializerProvider;

  private Provider<JsonDeserializer<Date>> provideDateDeserializerProvider;

  private Provider<JsonSerializer<ApprovalStatus>> provideApprovalStatusSerializerProvider;

  private Provider<JsonDeserializer<LoginStatus>> provideLoginStatusDeserializerProvider;

  private Provider<JsonDeserializer<ApprovalStatus>>
      provideApprovalStatusDeserializerProvider;

  private Provider<JsonDeserializer<Action>> provideActionDeserializerProvider;

  private Provider<JsonDeserializer<NotificationType>>
      provideNotificationTypeDeserializerProvider;

  private Provider<JsonDeserializer<Obj>> provideObjDeserializerProvider;

  private Provider<JsonDeserializer<Pack>> providePackDeserializerProvider;

  private Provider<JsonDeserializer<AcknowledgementState>>
      provideAcknowledgementStateDeserializerProvider;

  private Provider<MainViewModel> mainViewModelProvider;

  private Provider<MyExpensesViewModel> myExpensesViewModelProvider;

  private Provider<MySettlementsViewModel> mySettlementsViewModelProvider;

  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ViewModelModule.ViewModelFactory> viewModelFactoryProvider;

  private Provider<PremiumViewModel> premiumViewModelProvider;

  private Provider<TransactionParticipantViewModel> transactionParticipantViewModelProvider;

  private Provider<SettingsViewModel> settingsViewModelProvider;

  private Provider<IntroViewModel> introViewModelProvider;

  private Provider<SignInViewModel> signInViewModelProvider;

  private Provider<SignUpViewModel> signUpViewModelProvider;
}
