package com.jalmenia.settlements.di;
import androidx.work.Worker;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializer;
import com.jalmenia.settlements.clock.Clock;
import com.jalmenia.settlements.di.impl.notifications.periodic.FreePremiumNotificationWorker;
import com.jalmenia.settlements.di.impl.notifications.periodic.FreePremiumNotificationWorkerManagerImpl;
import com.jalmenia.settlements.di.impl.sync.ChildWorkerFactory;
import com.jalmenia.settlements.di.impl.sync.FullSyncWorker;
import com.jalmenia.settlements.di.impl.sync.SyncGroupsWorker;
import com.jalmenia.settlements.di.impl.sync.SyncPersonalWorker;
import com.jalmenia.settlements.di.modules.AppModule;
import com.jalmenia.settlements.di.modules.AppModule_ProvideContextFactory;
import com.jalmenia.settlements.di.modules.MiscModule;
import com.jalmenia.settlements.di.modules.MiscModule_ProvideErrorBundleFactoryFactory;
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
import com.jalmenia.settlements.di.modules.NetworkModule_ProvideLoginStatusDeserializerFactory;
import com.jalmenia.settlements.di.modules.NetworkModule_ProvideModelTypeDeserializerFactory;
import com.jalmenia.settlements.di.modules.NetworkModule_ProvideModelTypeSerializerFactory;
import com.jalmenia.settlements.di.modules.NetworkModule_ProvideNotificationTypeDeserializerFactory;
import com.jalmenia.settlements.di.modules.NetworkModule_ProvideObjDeserializerFactory;
import com.jalmenia.settlements.di.modules.NetworkModule_ProvidePackDeserializerFactory;
import com.jalmenia.settlements.di.modules.NetworkModule_ProvidePeriodDeserializerFactory;
import com.jalmenia.settlements.di.modules.NetworkModule_ProvidePeriodSerializerFactory;
import com.jalmenia.settlements.di.modules.NetworkModule_ProvideTransactionTypeDeserializerFactory;
import com.jalmenia.settlements.di.modules.NetworkModule_ProvideTransactionTypeSerializerFactory;
import com.jalmenia.settlements.di.modules.NetworkModule_ProvideTransferDirectionDeserializerFactory;
import com.jalmenia.settlements.di.modules.NetworkModule_ProvideTransferDirectionSerializerFactory;
import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.file.InternalFileProvider;
import com.jalmenia.settlements.interactor.app.SetNeedToShowGiftThisTimeUseCase;
import com.jalmenia.settlements.interactor.currency.UpdateCurrencyRatioUseCase;
import com.jalmenia.settlements.interactor.epxense.DeleteExpenseTransactionUseCase;
import com.jalmenia.settlements.interactor.epxense.GetAllExpensesHistoryUseCase;
import com.jalmenia.settlements.interactor.epxense.GetExpenseHistoryUseCase;
import com.jalmenia.settlements.interactor.epxense.GetExpenseUseCase;
import com.jalmenia.settlements.interactor.epxense.GetExpenseWithTransactionUseCase;
import com.jalmenia.settlements.interactor.epxense.GetExpensesBalanceUseCase;
import com.jalmenia.settlements.interactor.group.DeleteGTransactionsUseCase;
import com.jalmenia.settlements.interactor.group.GetGVirtualUserUseCase;
import com.jalmenia.settlements.interactor.group.GetGVirtualUserWithBalanceUseCase;
import com.jalmenia.settlements.interactor.group.GetGroupHistoryUseCase;
import com.jalmenia.settlements.interactor.group.GetGroupUseCase;
import com.jalmenia.settlements.interactor.group.GetPeopleWithGroupBalancesUseCase;
import com.jalmenia.settlements.interactor.notifications.HandleGTransactionNotificationClickUseCase;
import com.jalmenia.settlements.interactor.notifications.HandleGVUserNotificationClickUseCase;
import com.jalmenia.settlements.interactor.notifications.HandleGroupNotificationClickUseCase;
import com.jalmenia.settlements.interactor.notifications.HandleNotificationMessageUseCase;
import com.jalmenia.settlements.interactor.notifications.HandlePTransactionNotificationClickUseCase;
import com.jalmenia.settlements.interactor.personal.category.GetCategoriesUseCase;
import com.jalmenia.settlements.interactor.personal.category.GetCategoryUseCase;
import com.jalmenia.settlements.interactor.personal.category.UpdateCategoryUseCase;
import com.jalmenia.settlements.interactor.personal.sync.AcceptPersonalSyncDataUseCase;
import com.jalmenia.settlements.interactor.personal.sync.GetPersonalSyncDataUseCase;
import com.jalmenia.settlements.interactor.personal.sync.GetSyncInfoUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.DeletePTransactionsUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.GetNeedToShowVideoBeforeShowPTransactionUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.SetApprovalStatusForPTransactionUseCase;
import com.jalmenia.settlements.interactor.personal.user.GetPMyselfUseCase;
import com.jalmenia.settlements.interactor.service.UpdateFCMInstanceIdUseCase;
import com.jalmenia.settlements.notification.NotificationController;
import com.jalmenia.settlements.repository.CloudMessagingRepository;
import com.jalmenia.settlements.repository.CurrencyRatioRepository;
import com.jalmenia.settlements.repository.FeaturesRepository;
import com.jalmenia.settlements.repository.GTransactionRepository;
import com.jalmenia.settlements.repository.GVUserRepository;
import com.jalmenia.settlements.repository.GlobalRepository;
import com.jalmenia.settlements.repository.GroupRepository;
import com.jalmenia.settlements.repository.PTransactionRepository;
import com.jalmenia.settlements.repository.PVCategoryRepository;
import com.jalmenia.settlements.repository.PVUserRepository;
import com.jalmenia.settlements.repository.Preferences;
import com.jalmenia.settlements.repository.ServiceRepository;
import com.jalmenia.settlements.ui.expense.history.ExpenseHistoryVMFactory_AssistedFactory;
import com.jalmenia.settlements.ui.expense.info.ExpenseInfoVMFactory_AssistedFactory;
import com.jalmenia.settlements.ui.groups.history.GroupHistoryViewModelFactory_AssistedFactory;
import com.jalmenia.settlements.ui.groups.settlements.arrangement.ArrangementViewModelFactory_AssistedFactory;
import com.jalmenia.settlements.ui.groups.settlements.arrangement.options.ArrangementOptionsVMFactory_AssistedFactory;
import com.jalmenia.settlements.ui.personal.category.menu.CategoryOptionsMenuVMFactory_AssistedFactory;
import com.jalmenia.settlements.ui.personal.sync.SyncPVUserVMFactory_AssistedFactory;
import com.jalmenia.settlements.ui.premium.FeaturesViewModelFactory_AssistedFactory;
import dagger.internal.MapBuilder;

import java.util.Date;
import java.util.Map;

import javax.inject.Provider;

/**
 * Wires the app's object graph. Provider fields defer building an object until get() is called;
 * the private getters below build a fresh value on every call, and nothing in this class caches
 * their results.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<AcceptPersonalSyncDataUseCase> acceptPersonalSyncDataUseCaseProvider;

  private Provider<DeleteExpenseTransactionUseCase> deleteExpenseTransactionUseCaseProvider;

  private Provider<DeleteGTransactionsUseCase> deleteGTransactionsUseCaseProvider;

  private Provider<DeletePTransactionsUseCase> deletePTransactionsUseCaseProvider;

  /**
   * The four worker factory providers are numbered in the same order they are put into the worker
   * map below: personal sync, group sync, full sync, free premium notification.
   */
  private Provider<SyncPersonalWorker.Factory> factoryProvider;

  private Provider<SyncGroupsWorker.Factory> factoryProvider2;

  private Provider<FullSyncWorker.Factory> factoryProvider3;

  private Provider<FreePremiumNotificationWorker.Factory> factoryProvider4;

  private Provider<GetAllExpensesHistoryUseCase> getAllExpensesHistoryUseCaseProvider;

  private Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider;

  private Provider<GetCategoryUseCase> getCategoryUseCaseProvider;

  private Provider<GetExpenseHistoryUseCase> getExpenseHistoryUseCaseProvider;

  private Provider<GetExpenseUseCase> getExpenseUseCaseProvider;

  private Provider<GetExpenseWithTransactionUseCase> getExpenseWithTransactionUseCaseProvider;

  private Provider<GetExpensesBalanceUseCase> getExpensesBalanceUseCaseProvider;

  private Provider<GetGVirtualUserUseCase> getGVirtualUserUseCaseProvider;

  private Provider<GetGVirtualUserWithBalanceUseCase> getGVirtualUserWithBalanceUseCaseProvider;

  private Provider<GetGroupHistoryUseCase> getGroupHistoryUseCaseProvider;

  private Provider<GetGroupUseCase> getGroupUseCaseProvider;

  private Provider<GetNeedToShowVideoBeforeShowPTransactionUseCase> getNeedToShowVideoBeforeShowPTransactionUseCaseProvider;

  private Provider<GetPMyselfUseCase> getPMyselfUseCaseProvider;

  private Provider<GetPeopleWithGroupBalancesUseCase> getPeopleWithGroupBalancesUseCaseProvider;

  private Provider<GetPersonalSyncDataUseCase> getPersonalSyncDataUseCaseProvider;

  private Provider<GetSyncInfoUseCase> getSyncInfoUseCaseProvider;

  private Provider<Clock> provideClockProvider;

  private Provider<CloudMessagingRepository> provideCloudMessagingRepositoryProvider;

  private Provider<GTransactionRepository> provideGTransactionRepositoryProvider;

  private Provider<GVUserRepository> provideGVirtualUserRepositoryProvider;

  private Provider<GlobalRepository> provideGlobalRepositoryProvider;

  private Provider<GroupRepository> provideGroupRepositoryProvider;

  private Provider<InternalFileProvider> provideInternalFileProvider;

  /**
   * Local and remote currency ratio repositories share one type, so only the field name tells them
   * apart.
   */
  private Provider<CurrencyRatioRepository> provideLocalCurrencyRatioRepositoryProvider;

  private Provider<NotificationController> provideNotificationControllerProvider;

  private Provider<PTransactionRepository> providePTransactionRepositoryProvider;

  private Provider<PVCategoryRepository> providePVirtualCategoryRepositoryProvider;

  private Provider<PVUserRepository> providePeopleRepositoryProvider;

  private Provider<Preferences> providePreferencesProvider;

  private Provider<FeaturesRepository> providePriceRepositoryProvider;

  private Provider<CurrencyRatioRepository> provideRemoteCurrencyRatioRepositoryProvider;

  private Provider<ServiceRepository> provideServiceRepositoryProvider;

  private Provider<SetNeedToShowGiftThisTimeUseCase> setNeedToShowGiftThisTimeUseCaseProvider;

  private Provider<UpdateCategoryUseCase> updateCategoryUseCaseProvider;

  /**
   * The modules are final and read on each call of the getters that use them, so every call asks
   * the module again.
   */
  private final AppModule appModule;

  private final MiscModule miscModule;

  private final NetworkModule networkModule;


  /**
   * Assisted factories receive Providers, not instances, so each use case is resolved when a view
   * model is created rather than when the factory is built.
   */
  private GroupHistoryViewModelFactory_AssistedFactory getGroupHistoryViewModelFactory_AssistedFactory() {
    return new GroupHistoryViewModelFactory_AssistedFactory(getGroupHistoryUseCaseProvider, deleteGTransactionsUseCaseProvider);
  }

  private ArrangementViewModelFactory_AssistedFactory getArrangementViewModelFactory_AssistedFactory() {
    return new ArrangementViewModelFactory_AssistedFactory(getPeopleWithGroupBalancesUseCaseProvider, getGroupUseCaseProvider, getGVirtualUserWithBalanceUseCaseProvider);
  }

  private ArrangementOptionsVMFactory_AssistedFactory getArrangementOptionsVMFactory_AssistedFactory() {
    return new ArrangementOptionsVMFactory_AssistedFactory(getPMyselfUseCaseProvider, getGVirtualUserUseCaseProvider);
  }

  private CategoryOptionsMenuVMFactory_AssistedFactory getCategoryOptionsMenuVMFactory_AssistedFactory() {
    return new CategoryOptionsMenuVMFactory_AssistedFactory(getCategoryUseCaseProvider, updateCategoryUseCaseProvider);
  }

  private SyncPVUserVMFactory_AssistedFactory getSyncPVUserVMFactory_AssistedFactory() {
    return new SyncPVUserVMFactory_AssistedFactory(getPersonalSyncDataUseCaseProvider, acceptPersonalSyncDataUseCaseProvider, getSyncInfoUseCaseProvider, getCategoriesUseCaseProvider);
  }

  private FeaturesViewModelFactory_AssistedFactory getFeaturesViewModelFactory_AssistedFactory() {
    return new FeaturesViewModelFactory_AssistedFactory(setNeedToShowGiftThisTimeUseCaseProvider);
  }

  private ExpenseHistoryVMFactory_AssistedFactory getExpenseHistoryVMFactory_AssistedFactory() {
    // Both expense view model factories take the same delete and video-check providers, so both
    // screens share one source for those use cases.
    return new ExpenseHistoryVMFactory_AssistedFactory(getAllExpensesHistoryUseCaseProvider, getExpenseHistoryUseCaseProvider, deletePTransactionsUseCaseProvider, deleteGTransactionsUseCaseProvider, deleteExpenseTransactionUseCaseProvider, getNeedToShowVideoBeforeShowPTransactionUseCaseProvider);
  }

  private ExpenseInfoVMFactory_AssistedFactory getExpenseInfoVMFactory_AssistedFactory() {
    return new ExpenseInfoVMFactory_AssistedFactory(getExpenseUseCaseProvider, getExpenseHistoryUseCaseProvider, getExpenseWithTransactionUseCaseProvider, getExpensesBalanceUseCaseProvider, deletePTransactionsUseCaseProvider, deleteGTransactionsUseCaseProvider, deleteExpenseTransactionUseCaseProvider, getNeedToShowVideoBeforeShowPTransactionUseCaseProvider);
  }

  /**
   * Called by many getters below, each time with the application context from appModule; every use
   * case built here gets its own call to the module.
   */
  private ErrorBundleFactory getErrorBundleFactory() {
    return MiscModule_ProvideErrorBundleFactoryFactory.provideErrorBundleFactory(miscModule, AppModule_ProvideContextFactory.provideContext(appModule));
  }

  /**
   * Both arguments are CurrencyRatioRepository, so swapping them still compiles; remote must come
   * first and local second.
   */
  private UpdateCurrencyRatioUseCase getUpdateCurrencyRatioUseCase() {
    return new UpdateCurrencyRatioUseCase(provideRemoteCurrencyRatioRepositoryProvider.get(), provideLocalCurrencyRatioRepositoryProvider.get());
  }

  private UpdateFCMInstanceIdUseCase getUpdateFCMInstanceIdUseCase() {
    // Calls get() at construction time, so the service repository is resolved when this use case
    // is built, not when it runs.
    return new UpdateFCMInstanceIdUseCase(provideServiceRepositoryProvider.get(), getErrorBundleFactory());
  }

  private HandleNotificationMessageUseCase getHandleNotificationMessageUseCase() {
    // Thirteen positional arguments; several are repositories of different types, but Preferences,
    // clock and controller positions must match the constructor's parameter list exactly.
    return new HandleNotificationMessageUseCase(provideCloudMessagingRepositoryProvider.get(), provideServiceRepositoryProvider.get(), providePeopleRepositoryProvider.get(), providePTransactionRepositoryProvider.get(), provideGroupRepositoryProvider.get(), provideGVirtualUserRepositoryProvider.get(), provideGTransactionRepositoryProvider.get(), providePriceRepositoryProvider.get(), providePreferencesProvider.get(), provideNotificationControllerProvider.get(), provideInternalFileProvider(), getErrorBundleFactory(), provideClockProvider.get());
  }

  /**
   * Builds a new Gson on every call, fetching each serializer and deserializer from networkModule
   * again.
   */
  private Gson getGson() {
    // The date deserializer is held in a local only to pass it as the first adapter; its value is
    // used nowhere else.
    JsonDeserializer<Date> provideDateDeserializer = NetworkModule_ProvideDateDeserializerFactory.provideDateDeserializer(networkModule);
    // Arguments must follow provideGson's parameter order. For Period and ModelType the serializer
    // comes before the deserializer, unlike the other pairs, and Pack, Obj, Action,
    // AcknowledgementState, NotificationType and LoginStatus have a deserializer only.
    return NetworkModule_ProvideGsonFactory.provideGson(networkModule, provideDateDeserializer, NetworkModule_ProvideDateSerializerFactory.provideDateSerializer(networkModule), NetworkModule_ProvideCurrencyDeserializerFactory.provideCurrencyDeserializer(networkModule), NetworkModule_ProvideCurrencySerializerFactory.provideCurrencySerializer(networkModule), NetworkModule_ProvideTransferDirectionDeserializerFactory.provideTransferDirectionDeserializer(networkModule), NetworkModule_ProvideTransferDirectionSerializerFactory.provideTransferDirectionSerializer(networkModule), NetworkModule_ProvideTransactionTypeDeserializerFactory.provideTransactionTypeDeserializer(networkModule), NetworkModule_ProvideTransactionTypeSerializerFactory.provideTransactionTypeSerializer(networkModule), NetworkModule_ProvidePackDeserializerFactory.providePackDeserializer(networkModule), NetworkModule_ProvideObjDeserializerFactory.provideObjDeserializer(networkModule), NetworkModule_ProvideActionDeserializerFactory.provideActionDeserializer(networkModule), NetworkModule_ProvideApprovalStatusDeserializerFactory.provideApprovalStatusDeserializer(networkModule), NetworkModule_ProvideApprovalStatusSerializerFactory.provideApprovalStatusSerializer(networkModule), NetworkModule_ProvidePeriodSerializerFactory.providePeriodSerializer(networkModule), NetworkModule_ProvidePeriodDeserializerFactory.providePeriodDeserializer(networkModule), NetworkModule_ProvideModelTypeSerializerFactory.provideModelTypeSerializer(networkModule), NetworkModule_ProvideModelTypeDeserializerFactory.provideModelTypeDeserializer(networkModule), NetworkModule_ProvideAcknowledgementStateDeserializerFactory.provideAcknowledgementStateDeserializer(networkModule), NetworkModule_ProvideNotificationTypeDeserializerFactory.provideNotificationTypeDeserializer(networkModule), NetworkModule_ProvideLoginStatusDeserializerFactory.provideLoginStatusDeserializer(networkModule), NetworkModule_ProvideExpenseTypeDeserializerFactory.provideExpenseTypeDeserializer(networkModule), NetworkModule_ProvideExpenseTypeSerializerFactory.provideExpenseTypeSerializer(networkModule));
  }

  private SetApprovalStatusForPTransactionUseCase getSetApprovalStatusForPTransactionUseCase() {
    // Takes eight dependencies, with the error bundle factory in fourth place; the order must
    // track the constructor signature.
    return new SetApprovalStatusForPTransactionUseCase(provideServiceRepositoryProvider.get(), providePTransactionRepositoryProvider.get(), provideNotificationControllerProvider.get(), getErrorBundleFactory(), providePreferencesProvider.get(), provideGlobalRepositoryProvider.get(), providePVirtualCategoryRepositoryProvider.get(), providePeopleRepositoryProvider.get());
  }

  private HandlePTransactionNotificationClickUseCase getHandlePTransactionNotificationClickUseCase() {
    // The four notification-click use cases differ only in the repository they receive; each also
    // gets the notification controller and a newly obtained error bundle factory.
    return new HandlePTransactionNotificationClickUseCase(providePTransactionRepositoryProvider.get(), provideNotificationControllerProvider.get(), getErrorBundleFactory());
  }

  private HandleGTransactionNotificationClickUseCase getHandleGTransactionNotificationClickUseCase() {
    return new HandleGTransactionNotificationClickUseCase(provideGTransactionRepositoryProvider.get(), provideNotificationControllerProvider.get(), getErrorBundleFactory());
  }

  private HandleGroupNotificationClickUseCase getHandleGroupNotificationClickUseCase() {
    return new HandleGroupNotificationClickUseCase(provideGroupRepositoryProvider.get(), provideNotificationControllerProvider.get(), getErrorBundleFactory());
  }

  private HandleGVUserNotificationClickUseCase getHandleGVUserNotificationClickUseCase() {
    return new HandleGVUserNotificationClickUseCase(provideGVirtualUserRepositoryProvider.get(), provideNotificationControllerProvider.get(), getErrorBundleFactory());
  }

  /**
   * Maps each worker class to the provider of its factory, so a worker factory can look up how to
   * build a worker by its class.
   */
  private Map<Class<? extends Worker>, Provider<ChildWorkerFactory>> getMapOfClassOfAndProviderOfChildWorkerFactory() {
    // The expected size of 4 matches the four entries; raise it when adding a worker. The raw
    // Provider casts are needed because Provider is invariant in its type parameter, so
    // Provider<SyncPersonalWorker.Factory> cannot be stored as Provider<ChildWorkerFactory>
    // directly. The cast is unchecked, so a mismatched factory type would only fail with
    // ClassCastException when get() is used as a ChildWorkerFactory.
    return MapBuilder.<Class<? extends Worker>, Provider<ChildWorkerFactory>>newMapBuilder(4).put(SyncPersonalWorker.class, ((Provider) (factoryProvider))).put(SyncGroupsWorker.class, ((Provider) (factoryProvider2))).put(FullSyncWorker.class, ((Provider) (factoryProvider3))).put(FreePremiumNotificationWorker.class, ((Provider) (factoryProvider4))).build();
  }

  /**
   * Builds a new manager on each call, always with the application context from appModule.
   */
  private FreePremiumNotificationWorkerManagerImpl getFreePremiumNotificationWorkerManagerImpl() {
    return new FreePremiumNotificationWorkerManagerImpl(AppModule_ProvideContextFactory.provideContext(appModule));
  }
}
