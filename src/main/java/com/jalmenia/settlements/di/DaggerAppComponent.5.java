package com.jalmenia.settlements.di;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;
import com.jalmenia.settlements.App;
import com.jalmenia.settlements.clock.Clock;
import com.jalmenia.settlements.db.AppDatabase;
import com.jalmenia.settlements.di.impl.sync.SyncWorkerManagerImpl_Factory;
import com.jalmenia.settlements.di.modules.AppModule;
import com.jalmenia.settlements.di.modules.AppModule_ProvideAppFactory;
import com.jalmenia.settlements.di.modules.AppModule_ProvideContextFactory;
import com.jalmenia.settlements.di.modules.AppModule_ProvideCurrentActivityFactory;
import com.jalmenia.settlements.di.modules.DataModule;
import com.jalmenia.settlements.di.modules.DataModule_ProvideAppDatabaseFactory;
import com.jalmenia.settlements.di.modules.DataModule_ProvideAssetsCurrencyRatioRepositoryFactory;
import com.jalmenia.settlements.di.modules.DataModule_ProvideCloudMessagingRepositoryFactory;
import com.jalmenia.settlements.di.modules.DataModule_ProvideDynamicLinkRepositoryFactory;
import com.jalmenia.settlements.di.modules.DataModule_ProvideExpenseTransactionRepositoryFactory;
import com.jalmenia.settlements.di.modules.DataModule_ProvideGTransactionRepositoryFactory;
import com.jalmenia.settlements.di.modules.DataModule_ProvideGVirtualUserRepositoryFactory;
import com.jalmenia.settlements.di.modules.DataModule_ProvideGlobalRepositoryFactory;
import com.jalmenia.settlements.di.modules.DataModule_ProvideGroupRepositoryFactory;
import com.jalmenia.settlements.di.modules.DataModule_ProvideInfoRepositoryFactory;
import com.jalmenia.settlements.di.modules.DataModule_ProvideLocalCurrencyRatioRepositoryFactory;
import com.jalmenia.settlements.di.modules.DataModule_ProvidePTransactionRepositoryFactory;
import com.jalmenia.settlements.di.modules.DataModule_ProvidePVirtualCategoryRepositoryFactory;
import com.jalmenia.settlements.di.modules.DataModule_ProvidePeopleRepositoryFactory;
import com.jalmenia.settlements.di.modules.DataModule_ProvidePrePopulateCallbackFactory;
import com.jalmenia.settlements.di.modules.DataModule_ProvidePreferencesFactory;
import com.jalmenia.settlements.di.modules.DataModule_ProvidePriceRepositoryFactory;
import com.jalmenia.settlements.di.modules.DataModule_ProvideServiceRepositoryFactory;
import com.jalmenia.settlements.di.modules.DataModule_ProvideTransferRepositoryFactory;
import com.jalmenia.settlements.di.modules.DataModule_ProvideUserRepositoryFactory;
import com.jalmenia.settlements.di.modules.MiscModule;
import com.jalmenia.settlements.di.modules.MiscModule_ProvideClearManagerFactory;
import com.jalmenia.settlements.di.modules.MiscModule_ProvideClockFactory;
import com.jalmenia.settlements.di.modules.MiscModule_ProvideErrorBundleFactoryFactory;
import com.jalmenia.settlements.di.modules.MiscModule_ProvideFullUserDataHandlerFactory;
import com.jalmenia.settlements.di.modules.MiscModule_ProvideFullUserFactoryFactory;
import com.jalmenia.settlements.di.modules.MiscModule_ProvideImageCopierFactory;
import com.jalmenia.settlements.di.modules.MiscModule_ProvideInputValidatorFactory;
import com.jalmenia.settlements.di.modules.MiscModule_ProvideInternalFileProviderFactory;
import com.jalmenia.settlements.di.modules.MiscModule_ProvideNetworkHelperFactory;
import com.jalmenia.settlements.di.modules.NetworkModule;
import com.jalmenia.settlements.di.modules.NetworkModule_ProvideAcknowledgementStateDeserializerFactory;
import com.jalmenia.settlements.di.modules.NetworkModule_ProvideActionDeserializerFactory;
import com.jalmenia.settlements.di.modules.NetworkModule_ProvideApprovalStatusDeserializerFactory;
import com.jalmenia.settlements.di.modules.NetworkModule_ProvideApprovalStatusSerializerFactory;
import com.jalmenia.settlements.di.modules.NetworkModule_ProvideCurrencyDeserializerFactory;
import com.jalmenia.settlements.di.modules.NetworkModule_ProvideCurrencySerializerFactory;
import com.jalmenia.settlements.di.modules.NetworkModule_ProvideDateDeserializerFactory;
import com.jalmenia.settlements.di.modules.NetworkModule_ProvideDateSerializerFactory;
import com.jalmenia.settlements.di.modules.NetworkModule_ProvideExpenseTypeDeserializerFactory;
import com.jalmenia.settlements.di.modules.NetworkModule_ProvideExpenseTypeSerializerFactory;
import com.jalmenia.settlements.di.modules.NetworkModule_ProvideGsonFactory;
import com.jalmenia.settlements.di.modules.NetworkModule_ProvideHttpClientFactory;
import com.jalmenia.settlements.di.modules.NetworkModule_ProvideLoginStatusDeserializerFactory;
import com.jalmenia.settlements.di.modules.NetworkModule_ProvideMainApiFactory;
import com.jalmenia.settlements.di.modules.NetworkModule_ProvideModelTypeDeserializerFactory;
import com.jalmenia.settlements.di.modules.NetworkModule_ProvideModelTypeSerializerFactory;
import com.jalmenia.settlements.di.modules.NetworkModule_ProvideNotificationTypeDeserializerFactory;
import com.jalmenia.settlements.di.modules.NetworkModule_ProvideObjDeserializerFactory;
import com.jalmenia.settlements.di.modules.NetworkModule_ProvidePackDeserializerFactory;
import com.jalmenia.settlements.di.modules.NetworkModule_ProvidePeriodDeserializerFactory;
import com.jalmenia.settlements.di.modules.NetworkModule_ProvidePeriodSerializerFactory;
import com.jalmenia.settlements.di.modules.NetworkModule_ProvidePurchasesApiFactory;
import com.jalmenia.settlements.di.modules.NetworkModule_ProvideTransactionTypeDeserializerFactory;
import com.jalmenia.settlements.di.modules.NetworkModule_ProvideTransactionTypeSerializerFactory;
import com.jalmenia.settlements.di.modules.NetworkModule_ProvideTransferDirectionDeserializerFactory;
import com.jalmenia.settlements.di.modules.NetworkModule_ProvideTransferDirectionSerializerFactory;
import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.interactor.app.IsNeedToAskForReviewUseCase;
import com.jalmenia.settlements.interactor.app.IsNeedToAskForReviewUseCase_Factory;
import com.jalmenia.settlements.interactor.app.IsNeedToShowInfoFabUseCase;
import com.jalmenia.settlements.interactor.app.IsNeedToShowInfoFabUseCase_Factory;
import com.jalmenia.settlements.interactor.app.NeedToCheckForUpdateUseCase;
import com.jalmenia.settlements.interactor.app.NeedToCheckForUpdateUseCase_Factory;
import com.jalmenia.settlements.interactor.app.NeedToProposeGiftUseCase;
import com.jalmenia.settlements.interactor.app.NeedToProposeGiftUseCase_Factory;
import com.jalmenia.settlements.interactor.app.SetNeedToShowGiftThisTimeUseCase_Factory;
import com.jalmenia.settlements.interactor.app.SetRefuseTimeUseCase_Factory;
import com.jalmenia.settlements.interactor.features.GetTrialLeftTimeUseCase;
import com.jalmenia.settlements.interactor.features.GetTrialLeftTimeUseCase_Factory;
import com.jalmenia.settlements.interactor.group.SaveGroupUseCase_Factory;
import com.jalmenia.settlements.interactor.info.GetInfoListUseCase;
import com.jalmenia.settlements.interactor.info.GetInfoListUseCase_Factory;
import com.jalmenia.settlements.interactor.personal.GetCurrentPersonalSortOrderWithReversedUseCase;
import com.jalmenia.settlements.interactor.personal.GetCurrentPersonalSortOrderWithReversedUseCase_Factory;
import com.jalmenia.settlements.interactor.personal.SaveEditsUseCase_Factory;
import com.jalmenia.settlements.interactor.personal.SavePersonalSortOrderUseCase_Factory;
import com.jalmenia.settlements.interactor.personal.archive.ArchivePVUsersUseCase;
import com.jalmenia.settlements.interactor.personal.archive.ArchivePVUsersUseCase_Factory;
import com.jalmenia.settlements.interactor.personal.category.ArchiveCategoryUseCase;
import com.jalmenia.settlements.interactor.personal.category.ArchiveCategoryUseCase_Factory;
import com.jalmenia.settlements.interactor.personal.category.CheckCanAddNewCategoryUseCase;
import com.jalmenia.settlements.interactor.personal.category.CheckCanAddNewCategoryUseCase_Factory;
import com.jalmenia.settlements.interactor.personal.category.GetCategoriesWithAmountsUseCase;
import com.jalmenia.settlements.interactor.personal.category.GetCategoriesWithAmountsUseCase_Factory;
import com.jalmenia.settlements.interactor.personal.menu.GetHasPersonalHistoryNewsUseCase;
import com.jalmenia.settlements.interactor.personal.menu.GetHasPersonalHistoryNewsUseCase_Factory;
import com.jalmenia.settlements.interactor.personal.transaction.DeletePTransactionUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.DeletePTransactionUseCase_Factory;
import com.jalmenia.settlements.interactor.personal.user.DeletePVUsersUseCase;
import com.jalmenia.settlements.interactor.personal.user.DeletePVUsersUseCase_Factory;
import com.jalmenia.settlements.interactor.personal.user.GetMyselfWithBalanceUseCase;
import com.jalmenia.settlements.interactor.personal.user.GetMyselfWithBalanceUseCase_Factory;
import com.jalmenia.settlements.interactor.personal.user.GetPMyselfUseCase;
import com.jalmenia.settlements.interactor.personal.user.GetPMyselfUseCase_Factory;
import com.jalmenia.settlements.interactor.personal.user.GetUsersWithBalancesFromCategoryUseCase;
import com.jalmenia.settlements.interactor.personal.user.GetUsersWithBalancesFromCategoryUseCase_Factory;
import com.jalmenia.settlements.interactor.pref.GetCurrentUserEmailUseCase;
import com.jalmenia.settlements.interactor.pref.GetCurrentUserEmailUseCase_Factory;
import com.jalmenia.settlements.interactor.pref.GetLaunchDirectionUseCase;
import com.jalmenia.settlements.interactor.pref.GetLaunchDirectionUseCase_Factory;
import com.jalmenia.settlements.interactor.pref.NeedToShowHintUseCase;
import com.jalmenia.settlements.interactor.pref.NeedToShowHintUseCase_Factory;
import com.jalmenia.settlements.interactor.pref.SetNotToShowHintUseCase_Factory;
import com.jalmenia.settlements.interactor.service.CommonSignInUseCase;
import com.jalmenia.settlements.interactor.service.CommonSignInUseCase_Factory;
import com.jalmenia.settlements.interactor.service.GetLinkUseCase;
import com.jalmenia.settlements.interactor.service.GetLinkUseCase_Factory;
import com.jalmenia.settlements.interactor.service.GetSavedCredentialsUseCase;
import com.jalmenia.settlements.interactor.service.GetSavedCredentialsUseCase_Factory;
import com.jalmenia.settlements.interactor.service.GetUserStatusUseCase;
import com.jalmenia.settlements.interactor.service.GetUserStatusUseCase_Factory;
import com.jalmenia.settlements.interactor.service.GoogleSignInUseCase;
import com.jalmenia.settlements.interactor.service.GoogleSignInUseCase_Factory;
import com.jalmenia.settlements.interactor.service.SignUpUseCase_Factory;
import com.jalmenia.settlements.interactor.settings.GetDefaultCurrencyUseCase;
import com.jalmenia.settlements.interactor.settings.GetDefaultCurrencyUseCase_Factory;
import com.jalmenia.settlements.interactor.tutorial.GetTutorialStateUseCase;
import com.jalmenia.settlements.interactor.tutorial.GetTutorialStateUseCase_Factory;
import com.jalmenia.settlements.interactor.tutorial.SetTutorialStateUseCase_Factory;
import com.jalmenia.settlements.model.ApprovalStatus;
import com.jalmenia.settlements.model.Currency;
import com.jalmenia.settlements.model.ExpenseType;
import com.jalmenia.settlements.model.gcm.AcknowledgementState;
import com.jalmenia.settlements.model.gcm.Action;
import com.jalmenia.settlements.repository.CloudMessagingRepository;
import com.jalmenia.settlements.repository.CurrencyRatioRepository;
import com.jalmenia.settlements.repository.DynamicLinkRepository;
import com.jalmenia.settlements.repository.ExpenseTransactionRepository;
import com.jalmenia.settlements.repository.GTransactionRepository;
import com.jalmenia.settlements.ui.MainViewModel;
import com.jalmenia.settlements.ui.MainViewModel_Factory;
import com.jalmenia.settlements.ui.groups.create.CreateGroupViewModel;
import com.jalmenia.settlements.ui.groups.create.CreateGroupViewModel_Factory;
import com.jalmenia.settlements.ui.personal.MySettlementsViewModel;
import com.jalmenia.settlements.ui.personal.MySettlementsViewModel_Factory;
import com.jalmenia.settlements.ui.signin.SignInViewModel_Factory;
import com.jalmenia.settlements.ui.signup.SignUpViewModel_Factory;
import com.jalmenia.settlements.util.ClearManager;
import com.jalmenia.settlements.util.FullUserDataHandler;
import com.jalmenia.settlements.util.FullUserFactory;
import com.jalmenia.settlements.util.TransactionsCounter_Factory;

import dagger.internal.DoubleCheck;

import java.util.Date;

import javax.inject.Provider;

/**
 * Holds one provider per binding, all wired by initialize from the four modules. A provider
 * wrapped in DoubleCheck.provider builds its object on the first get() and returns that same
 * object for the life of this component. A bare factory asks its module or constructor again on
 * every get(), so each caller gets a new instance.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<ArchiveCategoryUseCase> archiveCategoryUseCaseProvider;
    private Provider<ArchivePVUsersUseCase> archivePVUsersUseCaseProvider;
    private Provider<CheckCanAddNewCategoryUseCase> checkCanAddNewCategoryUseCaseProvider;
    private Provider<CommonSignInUseCase> commonSignInUseCaseProvider;
    private Provider<CreateGroupViewModel> createGroupViewModelProvider;
    private Provider<DeletePTransactionUseCase> deletePTransactionUseCaseProvider;
    private Provider<DeletePVUsersUseCase> deletePVUsersUseCaseProvider;
    private Provider<GetCategoriesWithAmountsUseCase> getCategoriesWithAmountsUseCaseProvider;
    private Provider<GetCurrentPersonalSortOrderWithReversedUseCase> getCurrentPersonalSortOrderWithReversedUseCaseProvider;
    private Provider<GetCurrentUserEmailUseCase> getCurrentUserEmailUseCaseProvider;
    private Provider<GetDefaultCurrencyUseCase> getDefaultCurrencyUseCaseProvider;
    private Provider<GetHasPersonalHistoryNewsUseCase> getHasPersonalHistoryNewsUseCaseProvider;
    private Provider<GetInfoListUseCase> getInfoListUseCaseProvider;
    private Provider<GetLaunchDirectionUseCase> getLaunchDirectionUseCaseProvider;
    private Provider<GetLinkUseCase> getLinkUseCaseProvider;
    private Provider<GetMyselfWithBalanceUseCase> getMyselfWithBalanceUseCaseProvider;
    private Provider<GetPMyselfUseCase> getPMyselfUseCaseProvider;
    private Provider<GetSavedCredentialsUseCase> getSavedCredentialsUseCaseProvider;
    private Provider<GetTrialLeftTimeUseCase> getTrialLeftTimeUseCaseProvider;
    private Provider<GetTutorialStateUseCase> getTutorialStateUseCaseProvider;
    private Provider<GetUserStatusUseCase> getUserStatusUseCaseProvider;
    private Provider<GetUsersWithBalancesFromCategoryUseCase> getUsersWithBalancesFromCategoryUseCaseProvider;
    private Provider<GoogleSignInUseCase> googleSignInUseCaseProvider;
    private Provider<IsNeedToAskForReviewUseCase> isNeedToAskForReviewUseCaseProvider;
    private Provider<IsNeedToShowInfoFabUseCase> isNeedToShowInfoFabUseCaseProvider;
    private Provider<MainViewModel> mainViewModelProvider;
    private Provider<MySettlementsViewModel> mySettlementsViewModelProvider;
    private Provider<NeedToCheckForUpdateUseCase> needToCheckForUpdateUseCaseProvider;
    private Provider<NeedToProposeGiftUseCase> needToProposeGiftUseCaseProvider;
    private Provider<NeedToShowHintUseCase> needToShowHintUseCaseProvider;
    private Provider<JsonDeserializer<AcknowledgementState>> provideAcknowledgementStateDeserializerProvider;
    private Provider<JsonDeserializer<Action>> provideActionDeserializerProvider;
    private Provider<AppDatabase> provideAppDatabaseProvider;
    private Provider<App> provideAppProvider;
    private Provider<JsonDeserializer<ApprovalStatus>> provideApprovalStatusDeserializerProvider;
    private Provider<JsonSerializer<ApprovalStatus>> provideApprovalStatusSerializerProvider;
    private Provider<CurrencyRatioRepository> provideAssetsCurrencyRatioRepositoryProvider;
    private Provider<ClearManager> provideClearManagerProvider;
    private Provider<Clock> provideClockProvider;
    private Provider<CloudMessagingRepository> provideCloudMessagingRepositoryProvider;
    private Provider<Context> provideContextProvider;
    private Provider<JsonDeserializer<Currency>> provideCurrencyDeserializerProvider;
    private Provider<JsonSerializer<Currency>> provideCurrencySerializerProvider;
    private Provider<Activity> provideCurrentActivityProvider;
    private Provider<JsonDeserializer<Date>> provideDateDeserializerProvider;
    private Provider<JsonSerializer<Date>> provideDateSerializerProvider;
    private Provider<DynamicLinkRepository> provideDynamicLinkRepositoryProvider;
    private Provider<ErrorBundleFactory> provideErrorBundleFactoryProvider;
    private Provider<ExpenseTransactionRepository> provideExpenseTransactionRepositoryProvider;
    private Provider<JsonDeserializer<ExpenseType>> provideExpenseTypeDeserializerProvider;
    private Provider<JsonSerializer<ExpenseType>> provideExpenseTypeSerializerProvider;
    private Provider<FullUserDataHandler> provideFullUserDataHandlerProvider;
    private Provider<FullUserFactory> provideFullUserFactoryProvider;
    private Provider<GTransactionRepository> provideGTransactionRepositoryProvider;
    private Provider<Gson> provideGsonProvider;

    // Each factory captures the providers assigned before it, so the order of these assignments matters.
    private void initialize(final AppModule appModuleParam, final DataModule dataModuleParam, final NetworkModule networkModuleParam, final MiscModule miscModuleParam) {
        // Assigned first because most of the providers below capture it, directly or through the
        // network helper, preferences, database and file provider.
        this.provideContextProvider = AppModule_ProvideContextFactory.create(appModuleParam);
        // Scoped. The network helper is built from the context once, on first use, and shared by
        // every user-status lookup.
        this.provideNetworkHelperProvider = DoubleCheck.provider(MiscModule_ProvideNetworkHelperFactory.create(miscModuleParam, provideContextProvider));
        // Scoped, so the database, the prepopulate callback, the global repository, the image
        // copier and the group save use case all read the same clock.
        this.provideClockProvider = DoubleCheck.provider(MiscModule_ProvideClockFactory.create(miscModuleParam));
        this.provideAppProvider = AppModule_ProvideAppFactory.create(appModuleParam);
        // Needs the App provider from the line above. Being unscoped, it asks the module again
        // each time a dependent is built rather than keeping an Activity.
        this.provideCurrentActivityProvider = AppModule_ProvideCurrentActivityFactory.create(appModuleParam, provideAppProvider);
        // The callback is unscoped. The database and the global repository each resolve it on
        // their own, so they can hold different callback instances. It needs context, current
        // activity and clock, so it must come after those assignments and before the database.
        this.providePrePopulateCallbackProvider = DataModule_ProvidePrePopulateCallbackFactory.create(dataModuleParam, provideContextProvider, provideCurrentActivityProvider, provideClockProvider);
        // Scoped, so one database serves every repository below. Its first get() also builds the
        // clock and the prepopulate callback it depends on.
        this.provideAppDatabaseProvider = DoubleCheck.provider(DataModule_ProvideAppDatabaseFactory.create(dataModuleParam, provideContextProvider, provideClockProvider, providePrePopulateCallbackProvider));
        // Each repository that reads the database is scoped. This one is shared by the many
        // personal use cases, the clear manager and the full user factory.
        this.providePeopleRepositoryProvider = DoubleCheck.provider(DataModule_ProvidePeopleRepositoryFactory.create(dataModuleParam, provideAppDatabaseProvider));
        this.providePreferencesProvider = DoubleCheck.provider(DataModule_ProvidePreferencesFactory.create(dataModuleParam, provideContextProvider));
        // Not scoped, so every dependent that resolves it gets a newly built client. It reads the
        // scoped preferences, which must be assigned first.
        this.provideHttpClientProvider = NetworkModule_ProvideHttpClientFactory.create(networkModuleParam, providePreferencesProvider, provideContextProvider);
        this.provideDateDeserializerProvider = NetworkModule_ProvideDateDeserializerFactory.create(networkModuleParam);
        this.provideDateSerializerProvider = NetworkModule_ProvideDateSerializerFactory.create(networkModuleParam);
        this.provideCurrencyDeserializerProvider = NetworkModule_ProvideCurrencyDeserializerFactory.create(networkModuleParam);
        this.provideCurrencySerializerProvider = NetworkModule_ProvideCurrencySerializerFactory.create(networkModuleParam);
        this.provideTransferDirectionDeserializerProvider = NetworkModule_ProvideTransferDirectionDeserializerFactory.create(networkModuleParam);
        this.provideTransferDirectionSerializerProvider = NetworkModule_ProvideTransferDirectionSerializerFactory.create(networkModuleParam);
        this.provideTransactionTypeDeserializerProvider = NetworkModule_ProvideTransactionTypeDeserializerFactory.create(networkModuleParam);
        this.provideTransactionTypeSerializerProvider = NetworkModule_ProvideTransactionTypeSerializerFactory.create(networkModuleParam);
        this.providePackDeserializerProvider = NetworkModule_ProvidePackDeserializerFactory.create(networkModuleParam);
        this.provideObjDeserializerProvider = NetworkModule_ProvideObjDeserializerFactory.create(networkModuleParam);
        this.provideActionDeserializerProvider = NetworkModule_ProvideActionDeserializerFactory.create(networkModuleParam);
        this.provideApprovalStatusDeserializerProvider = NetworkModule_ProvideApprovalStatusDeserializerFactory.create(networkModuleParam);
        this.provideApprovalStatusSerializerProvider = NetworkModule_ProvideApprovalStatusSerializerFactory.create(networkModuleParam);
        this.providePeriodSerializerProvider = NetworkModule_ProvidePeriodSerializerFactory.create(networkModuleParam);
        this.providePeriodDeserializerProvider = NetworkModule_ProvidePeriodDeserializerFactory.create(networkModuleParam);
        this.provideModelTypeSerializerProvider = NetworkModule_ProvideModelTypeSerializerFactory.create(networkModuleParam);
        this.provideModelTypeDeserializerProvider = NetworkModule_ProvideModelTypeDeserializerFactory.create(networkModuleParam);
        this.provideAcknowledgementStateDeserializerProvider = NetworkModule_ProvideAcknowledgementStateDeserializerFactory.create(networkModuleParam);
        this.provideNotificationTypeDeserializerProvider = NetworkModule_ProvideNotificationTypeDeserializerFactory.create(networkModuleParam);
        this.provideLoginStatusDeserializerProvider = NetworkModule_ProvideLoginStatusDeserializerFactory.create(networkModuleParam);
        this.provideExpenseTypeDeserializerProvider = NetworkModule_ProvideExpenseTypeDeserializerFactory.create(networkModuleParam);
        this.provideExpenseTypeSerializerProvider = NetworkModule_ProvideExpenseTypeSerializerFactory.create(networkModuleParam);
        // Takes twenty-two adapter providers by position, so they must match the factory's
        // parameter order. Period and ModelType are passed serializer first, while the other pairs
        // are passed deserializer first. This provider is not wrapped in DoubleCheck, so every
        // get() asks the module for a new Gson.
        this.provideGsonProvider = NetworkModule_ProvideGsonFactory.create(networkModuleParam, provideDateDeserializerProvider, provideDateSerializerProvider, provideCurrencyDeserializerProvider, provideCurrencySerializerProvider, provideTransferDirectionDeserializerProvider, provideTransferDirectionSerializerProvider, provideTransactionTypeDeserializerProvider, provideTransactionTypeSerializerProvider, providePackDeserializerProvider, provideObjDeserializerProvider, provideActionDeserializerProvider, provideApprovalStatusDeserializerProvider, provideApprovalStatusSerializerProvider, providePeriodSerializerProvider, providePeriodDeserializerProvider, provideModelTypeSerializerProvider, provideModelTypeDeserializerProvider, provideAcknowledgementStateDeserializerProvider, provideNotificationTypeDeserializerProvider, provideLoginStatusDeserializerProvider, provideExpenseTypeDeserializerProvider, provideExpenseTypeSerializerProvider);
        // The HTTP client and Gson providers are both unscoped, so each main API built here sits
        // on its own client and Gson instance. Scoped holders such as the service repository keep
        // the one instance they received on their first get().
        this.provideMainApiProvider = NetworkModule_ProvideMainApiFactory.create(networkModuleParam, provideHttpClientProvider, provideGsonProvider);
        // Scoped. The main API it receives is resolved once, on the first get(), and kept for the
        // life of the component. Almost every use case below takes this provider, so it has to
        // stay ahead of them.
        this.provideServiceRepositoryProvider = DoubleCheck.provider(DataModule_ProvideServiceRepositoryFactory.create(dataModuleParam, provideMainApiProvider, provideAppDatabaseProvider));
        // Unscoped. Every use case that takes it builds its own error bundle factory from the
        // context.
        this.provideErrorBundleFactoryProvider = MiscModule_ProvideErrorBundleFactoryFactory.create(miscModuleParam, provideContextProvider);
        // Combines the network helper, people and service repositories, preferences and the error
        // bundle factory. The main view model and the personal settlements view model both take
        // it.
        this.getUserStatusUseCaseProvider = GetUserStatusUseCase_Factory.create(provideNetworkHelperProvider, providePeopleRepositoryProvider, provideServiceRepositoryProvider, providePreferencesProvider, provideErrorBundleFactoryProvider);
        // Built without other providers. Being scoped, it gives the link use case a single
        // repository.
        this.provideDynamicLinkRepositoryProvider = DoubleCheck.provider(DataModule_ProvideDynamicLinkRepositoryFactory.create(dataModuleParam));
        this.getLinkUseCaseProvider = GetLinkUseCase_Factory.create(provideDynamicLinkRepositoryProvider, providePreferencesProvider, provideServiceRepositoryProvider);
        this.getLaunchDirectionUseCaseProvider = GetLaunchDirectionUseCase_Factory.create(providePreferencesProvider);
        this.isNeedToAskForReviewUseCaseProvider = IsNeedToAskForReviewUseCase_Factory.create(provideErrorBundleFactoryProvider, providePreferencesProvider);
        this.provideInfoRepositoryProvider = DoubleCheck.provider(DataModule_ProvideInfoRepositoryFactory.create(dataModuleParam));
        this.getInfoListUseCaseProvider = GetInfoListUseCase_Factory.create(provideInfoRepositoryProvider, provideErrorBundleFactoryProvider);
        this.getPMyselfUseCaseProvider = GetPMyselfUseCase_Factory.create(providePeopleRepositoryProvider);
        this.needToProposeGiftUseCaseProvider = NeedToProposeGiftUseCase_Factory.create(providePreferencesProvider);
        this.needToCheckForUpdateUseCaseProvider = NeedToCheckForUpdateUseCase_Factory.create(providePreferencesProvider);
        this.setRefuseTimeUseCaseProvider = SetRefuseTimeUseCase_Factory.create(providePreferencesProvider);
        this.setNeedToShowGiftThisTimeUseCaseProvider = SetNeedToShowGiftThisTimeUseCase_Factory.create(providePreferencesProvider);
        this.getCurrentUserEmailUseCaseProvider = GetCurrentUserEmailUseCase_Factory.create(providePreferencesProvider, provideErrorBundleFactoryProvider);
        this.getTrialLeftTimeUseCaseProvider = GetTrialLeftTimeUseCase_Factory.create(providePreferencesProvider, provideErrorBundleFactoryProvider);
        // Takes twelve use-case providers, all assigned above. Nothing here is scoped, so each
        // get() builds a new view model together with a new set of use cases.
        this.mainViewModelProvider = MainViewModel_Factory.create(getUserStatusUseCaseProvider, getLinkUseCaseProvider, getLaunchDirectionUseCaseProvider, isNeedToAskForReviewUseCaseProvider, getInfoListUseCaseProvider, getPMyselfUseCaseProvider, needToProposeGiftUseCaseProvider, needToCheckForUpdateUseCaseProvider, setRefuseTimeUseCaseProvider, setNeedToShowGiftThisTimeUseCaseProvider, getCurrentUserEmailUseCaseProvider, getTrialLeftTimeUseCaseProvider);
        this.getSavedCredentialsUseCaseProvider = GetSavedCredentialsUseCase_Factory.create(providePreferencesProvider);
        // Scoped and built without other providers. The data handler, the global repository, the
        // clear manager, the sign-in use cases and the group save use case all share it.
        this.provideCloudMessagingRepositoryProvider = DoubleCheck.provider(DataModule_ProvideCloudMessagingRepositoryFactory.create(dataModuleParam));
        // Uses the same client and Gson providers as the main API. Because neither is scoped, the
        // purchases API gets separate instances rather than sharing those of the main API.
        this.providePurchasesApiProvider = NetworkModule_ProvidePurchasesApiFactory.create(networkModuleParam, provideHttpClientProvider, provideGsonProvider);
        // Needs the purchases API from the line above, so it must come after 280. Being scoped, it
        // fixes that API instance at its first get().
        this.providePriceRepositoryProvider = DoubleCheck.provider(DataModule_ProvidePriceRepositoryFactory.create(dataModuleParam, provideContextProvider, provideAppProvider, providePurchasesApiProvider));
        // Unscoped. The user repository, the user data handler, the global repository, the clear
        // manager and the sign-in and sign-up use cases each resolve their own file provider.
        this.provideInternalFileProvider = MiscModule_ProvideInternalFileProviderFactory.create(miscModuleParam, provideContextProvider);
        // Scoped. Its first get() fixes the main API and file provider instances it keeps.
        this.provideUserRepositoryProvider = DoubleCheck.provider(DataModule_ProvideUserRepositoryFactory.create(dataModuleParam, provideContextProvider, provideAppDatabaseProvider, provideMainApiProvider, provideInternalFileProvider));
        // Scoped. It depends on the price, user, cloud messaging and service repositories and on
        // the file provider, so all of them must be assigned above it.
        this.provideFullUserDataHandlerProvider = DoubleCheck.provider(MiscModule_ProvideFullUserDataHandlerFactory.create(miscModuleParam, providePriceRepositoryProvider, provideUserRepositoryProvider, provideCloudMessagingRepositoryProvider, provideServiceRepositoryProvider, provideInternalFileProvider));
        // Takes nine providers, including the unscoped prepopulate callback and file provider.
        // Since this holder is scoped, it keeps whatever instances it got on its first get().
        this.provideGlobalRepositoryProvider = DoubleCheck.provider(DataModule_ProvideGlobalRepositoryFactory.create(dataModuleParam, provideAppDatabaseProvider, provideMainApiProvider, provideClockProvider, provideInternalFileProvider, provideServiceRepositoryProvider, providePrePopulateCallbackProvider, providePreferencesProvider, provideCloudMessagingRepositoryProvider));
        // Unscoped. The two sign-in use cases and the sign-up use case each get their own manager
        // instance.
        this.syncWorkerManagerImplProvider = SyncWorkerManagerImpl_Factory.create(provideContextProvider);
        this.provideGroupRepositoryProvider = DoubleCheck.provider(DataModule_ProvideGroupRepositoryFactory.create(dataModuleParam, provideAppDatabaseProvider));
        // Depends on the global and group repositories from the lines above. It is scoped, so the
        // sign-in and sign-up use cases share one clear manager.
        this.provideClearManagerProvider = DoubleCheck.provider(MiscModule_ProvideClearManagerFactory.create(miscModuleParam, providePreferencesProvider, provideGroupRepositoryProvider, provideCloudMessagingRepositoryProvider, providePeopleRepositoryProvider, provideGlobalRepositoryProvider, provideInternalFileProvider));
        // The raw cast lets the provider of the sync worker manager implementation stand in for
        // the provider type this factory declares. Across the cast the compiler does not check the
        // element type. The implementation must stay assignable to the type the use case reads
        // from it, or the mismatch surfaces as a ClassCastException only when that value is used.
        this.commonSignInUseCaseProvider = CommonSignInUseCase_Factory.create(providePreferencesProvider, provideServiceRepositoryProvider, provideCloudMessagingRepositoryProvider, provideFullUserDataHandlerProvider, provideGlobalRepositoryProvider, (Provider) syncWorkerManagerImplProvider, provideInternalFileProvider, provideClearManagerProvider, provideErrorBundleFactoryProvider);
        // Same raw cast as the line above; the implementation must stay assignable to the type
        // this factory expects.
        this.googleSignInUseCaseProvider = GoogleSignInUseCase_Factory.create(provideContextProvider, providePreferencesProvider, provideServiceRepositoryProvider, provideCloudMessagingRepositoryProvider, provideFullUserDataHandlerProvider, provideGlobalRepositoryProvider, (Provider) syncWorkerManagerImplProvider, provideInternalFileProvider, provideClearManagerProvider, provideErrorBundleFactoryProvider);
        this.provideInputValidatorProvider = DoubleCheck.provider(MiscModule_ProvideInputValidatorFactory.create(miscModuleParam));
        // The input validator is scoped, so this view model and the sign-up view model share one
        // validator. The saved-credentials, common sign-in and Google sign-in use cases must be
        // assigned first.
        this.signInViewModelProvider = SignInViewModel_Factory.create(getSavedCredentialsUseCaseProvider, commonSignInUseCaseProvider, googleSignInUseCaseProvider, provideInputValidatorProvider);
        this.providePVirtualCategoryRepositoryProvider = DoubleCheck.provider(DataModule_ProvidePVirtualCategoryRepositoryFactory.create(dataModuleParam, provideAppDatabaseProvider));
        this.providePTransactionRepositoryProvider = DoubleCheck.provider(DataModule_ProvidePTransactionRepositoryFactory.create(dataModuleParam, provideAppDatabaseProvider));
        this.provideGVirtualUserRepositoryProvider = DoubleCheck.provider(DataModule_ProvideGVirtualUserRepositoryFactory.create(dataModuleParam, provideAppDatabaseProvider));
        this.provideGTransactionRepositoryProvider = DoubleCheck.provider(DataModule_ProvideGTransactionRepositoryFactory.create(dataModuleParam, provideAppDatabaseProvider));
        this.provideTransferRepositoryProvider = DoubleCheck.provider(DataModule_ProvideTransferRepositoryFactory.create(dataModuleParam, provideAppDatabaseProvider));
        // Needs nine repositories and preferences. The five repository providers assigned just
        // above, 293 to 297, must stay ahead of this line.
        this.provideFullUserFactoryProvider = DoubleCheck.provider(MiscModule_ProvideFullUserFactoryFactory.create(miscModuleParam, providePreferencesProvider, providePVirtualCategoryRepositoryProvider, providePeopleRepositoryProvider, providePTransactionRepositoryProvider, provideCloudMessagingRepositoryProvider, provideGroupRepositoryProvider, provideGVirtualUserRepositoryProvider, provideGTransactionRepositoryProvider, provideTransferRepositoryProvider));
        // Same raw cast of the sync worker manager provider as in the two sign-in use cases.
        this.signUpUseCaseProvider = SignUpUseCase_Factory.create(provideServiceRepositoryProvider, providePreferencesProvider, provideClearManagerProvider, (Provider) syncWorkerManagerImplProvider, provideFullUserDataHandlerProvider, provideFullUserFactoryProvider, provideInternalFileProvider, provideErrorBundleFactoryProvider);
        // Reuses the Google sign-in use case provider from the sign-in screen. Because that
        // provider is unscoped, each view model still gets its own use case instance.
        this.signUpViewModelProvider = SignUpViewModel_Factory.create(signUpUseCaseProvider, provideInputValidatorProvider, googleSignInUseCaseProvider);
        this.getTutorialStateUseCaseProvider = GetTutorialStateUseCase_Factory.create(providePreferencesProvider, provideErrorBundleFactoryProvider);
        this.setTutorialStateUseCaseProvider = SetTutorialStateUseCase_Factory.create(providePreferencesProvider, provideErrorBundleFactoryProvider);
        // The database-backed half of the ratio source pair used by the balance and category use
        // cases.
        this.provideLocalCurrencyRatioRepositoryProvider = DoubleCheck.provider(DataModule_ProvideLocalCurrencyRatioRepositoryFactory.create(dataModuleParam, provideAppDatabaseProvider));
        // Loaded from the context, not from the database. The balance and amount use cases below
        // take both this and the local ratio repository.
        this.provideAssetsCurrencyRatioRepositoryProvider = DoubleCheck.provider(DataModule_ProvideAssetsCurrencyRatioRepositoryFactory.create(dataModuleParam, provideContextProvider));
        this.getMyselfWithBalanceUseCaseProvider = GetMyselfWithBalanceUseCase_Factory.create(providePeopleRepositoryProvider, providePTransactionRepositoryProvider, provideLocalCurrencyRatioRepositoryProvider, provideAssetsCurrencyRatioRepositoryProvider);
        this.archivePVUsersUseCaseProvider = ArchivePVUsersUseCase_Factory.create(providePreferencesProvider, provideGlobalRepositoryProvider, providePVirtualCategoryRepositoryProvider, providePeopleRepositoryProvider, provideServiceRepositoryProvider);
        this.getCategoriesWithAmountsUseCaseProvider = GetCategoriesWithAmountsUseCase_Factory.create(providePVirtualCategoryRepositoryProvider, providePeopleRepositoryProvider, providePTransactionRepositoryProvider, provideLocalCurrencyRatioRepositoryProvider, provideAssetsCurrencyRatioRepositoryProvider);
        this.getCurrentPersonalSortOrderWithReversedUseCaseProvider = GetCurrentPersonalSortOrderWithReversedUseCase_Factory.create(providePreferencesProvider, provideErrorBundleFactoryProvider);
        this.savePersonalSortOrderUseCaseProvider = SavePersonalSortOrderUseCase_Factory.create(providePreferencesProvider, providePeopleRepositoryProvider, provideErrorBundleFactoryProvider);
        this.getUsersWithBalancesFromCategoryUseCaseProvider = GetUsersWithBalancesFromCategoryUseCase_Factory.create(providePeopleRepositoryProvider, providePTransactionRepositoryProvider, provideLocalCurrencyRatioRepositoryProvider, provideAssetsCurrencyRatioRepositoryProvider, providePreferencesProvider);
        this.archiveCategoryUseCaseProvider = ArchiveCategoryUseCase_Factory.create(providePreferencesProvider, providePVirtualCategoryRepositoryProvider, providePeopleRepositoryProvider, provideServiceRepositoryProvider, provideErrorBundleFactoryProvider, provideGlobalRepositoryProvider);
        this.deletePVUsersUseCaseProvider = DeletePVUsersUseCase_Factory.create(providePeopleRepositoryProvider, providePVirtualCategoryRepositoryProvider, provideErrorBundleFactoryProvider, provideServiceRepositoryProvider);
        this.deletePTransactionUseCaseProvider = DeletePTransactionUseCase_Factory.create(providePTransactionRepositoryProvider, provideServiceRepositoryProvider, provideErrorBundleFactoryProvider);
        this.getHasPersonalHistoryNewsUseCaseProvider = GetHasPersonalHistoryNewsUseCase_Factory.create(providePTransactionRepositoryProvider, provideErrorBundleFactoryProvider);
        this.checkCanAddNewCategoryUseCaseProvider = CheckCanAddNewCategoryUseCase_Factory.create(providePreferencesProvider, providePVirtualCategoryRepositoryProvider, provideErrorBundleFactoryProvider);
        this.saveEditsUseCaseProvider = SaveEditsUseCase_Factory.create(providePreferencesProvider, provideServiceRepositoryProvider, provideGlobalRepositoryProvider, providePVirtualCategoryRepositoryProvider, providePeopleRepositoryProvider, provideErrorBundleFactoryProvider);
        this.provideExpenseTransactionRepositoryProvider = DoubleCheck.provider(DataModule_ProvideExpenseTransactionRepositoryFactory.create(dataModuleParam, provideAppDatabaseProvider));
        // Unscoped. It reads five repositories, including the expense transaction repository from
        // the line above, so it must follow 317. The hint use case gets a new counter each time it
        // is built.
        this.transactionsCounterProvider = TransactionsCounter_Factory.create(providePTransactionRepositoryProvider, provideGTransactionRepositoryProvider, provideExpenseTransactionRepositoryProvider, provideGVirtualUserRepositoryProvider, provideGroupRepositoryProvider);
        this.needToShowHintUseCaseProvider = NeedToShowHintUseCase_Factory.create(providePreferencesProvider, transactionsCounterProvider);
        this.setNotToShowHintUseCaseProvider = SetNotToShowHintUseCase_Factory.create(providePreferencesProvider);
        this.isNeedToShowInfoFabUseCaseProvider = IsNeedToShowInfoFabUseCase_Factory.create(provideErrorBundleFactoryProvider, providePreferencesProvider);
        // Takes twenty providers: most of the personal use cases above, plus preferences, launch
        // direction and user status. Every one of them must be assigned before this line.
        this.mySettlementsViewModelProvider = MySettlementsViewModel_Factory.create(getTutorialStateUseCaseProvider, setTutorialStateUseCaseProvider, getMyselfWithBalanceUseCaseProvider, archivePVUsersUseCaseProvider, providePreferencesProvider, getCategoriesWithAmountsUseCaseProvider, getCurrentPersonalSortOrderWithReversedUseCaseProvider, savePersonalSortOrderUseCaseProvider, getUsersWithBalancesFromCategoryUseCaseProvider, archiveCategoryUseCaseProvider, deletePVUsersUseCaseProvider, deletePTransactionUseCaseProvider, getHasPersonalHistoryNewsUseCaseProvider, checkCanAddNewCategoryUseCaseProvider, saveEditsUseCaseProvider, needToShowHintUseCaseProvider, setNotToShowHintUseCaseProvider, getLaunchDirectionUseCaseProvider, getUserStatusUseCaseProvider, isNeedToShowInfoFabUseCaseProvider);
        // Unscoped. Each group save use case built gets its own copier holding the shared context
        // and clock.
        this.provideImageCopierProvider = MiscModule_ProvideImageCopierFactory.create(miscModuleParam, provideContextProvider, provideClockProvider);
        // Needs the image copier from the line above together with the scoped group, people,
        // virtual user, global, service and cloud messaging repositories.
        this.saveGroupUseCaseProvider = SaveGroupUseCase_Factory.create(provideClockProvider, provideGroupRepositoryProvider, providePeopleRepositoryProvider, provideGVirtualUserRepositoryProvider, provideGlobalRepositoryProvider, provideServiceRepositoryProvider, providePreferencesProvider, provideImageCopierProvider, provideCloudMessagingRepositoryProvider);
        this.getDefaultCurrencyUseCaseProvider = GetDefaultCurrencyUseCase_Factory.create(providePeopleRepositoryProvider, provideErrorBundleFactoryProvider);
        // Last assignment. It depends on the save-group and default-currency use cases directly
        // above.
        this.createGroupViewModelProvider = CreateGroupViewModel_Factory.create(saveGroupUseCaseProvider, getDefaultCurrencyUseCaseProvider);
    }

}
