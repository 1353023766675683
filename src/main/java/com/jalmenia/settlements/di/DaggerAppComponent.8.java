package com.jalmenia.settlements.di;
import com.jalmenia.settlements.App;
import com.jalmenia.settlements.di.modules.AppModule;
import com.jalmenia.settlements.di.modules.AppModule_ProvideAppFactory;
import com.jalmenia.settlements.di.modules.AppModule_ProvideContextFactory;
import com.jalmenia.settlements.di.modules.DataModule;
import com.jalmenia.settlements.di.modules.MiscModule;
import com.jalmenia.settlements.di.modules.MiscModule_ProvideInternalFileProviderFactory;
import com.jalmenia.settlements.di.modules.NetworkModule;
import com.jalmenia.settlements.di.modules.ViewModelModule;
import com.jalmenia.settlements.di.modules.WorkerModule;
import com.jalmenia.settlements.file.InternalFileProvider;
import com.jalmenia.settlements.interactor.app.NoteAppLaunchedUseCase;
import com.jalmenia.settlements.interactor.app.SaveDeepLinkParametersUseCase;
import com.jalmenia.settlements.interactor.app.SetNeedToShowGiftThisTimeUseCase;
import com.jalmenia.settlements.interactor.features.HandleExistingPurchasesUseCase;
import com.jalmenia.settlements.interactor.sync.FullSyncUseCase;
import com.jalmenia.settlements.notification.periodic.FreePremiumNotificationWorkerManager;
import com.jalmenia.settlements.push.FCMNotificationsHandlerService;
import com.jalmenia.settlements.push.FCMNotificationsHandlerService_MembersInjector;
import com.jalmenia.settlements.push.FCMService;
import com.jalmenia.settlements.push.FCMService_MembersInjector;
import com.jalmenia.settlements.repository.CloudMessagingRepository;
import com.jalmenia.settlements.repository.FeaturesRepository;
import com.jalmenia.settlements.repository.GlobalRepository;
import com.jalmenia.settlements.repository.Preferences;
import com.jalmenia.settlements.repository.ServiceRepository;
import com.jalmenia.settlements.service.CurrencyUpdaterService;
import com.jalmenia.settlements.service.CurrencyUpdaterService_MembersInjector;
import com.jalmenia.settlements.ui.currency.CurrenciesVMFactory;
import com.jalmenia.settlements.ui.expense.create.CreateExpenseTransactionVMFactory;
import com.jalmenia.settlements.ui.expense.details.ExpenseTransactionDetailsVMFactory;
import com.jalmenia.settlements.ui.expense.history.ExpenseHistoryVMFactory;
import com.jalmenia.settlements.ui.expense.info.ExpenseInfoVMFactory;
import com.jalmenia.settlements.ui.expense.picker.ExpenseTypePickerVMFactory;
import com.jalmenia.settlements.ui.groups.GroupsViewModelFactory;
import com.jalmenia.settlements.ui.groups.group.GroupVMFactory;
import com.jalmenia.settlements.ui.groups.history.GroupHistoryViewModelFactory;
import com.jalmenia.settlements.ui.groups.settlements.GroupSettlementsVMFactory;
import com.jalmenia.settlements.ui.groups.settlements.add_member.AddMemberVMFactory;
import com.jalmenia.settlements.ui.groups.settlements.add_member.create_new.CreateNewMemberVMFactory;
import com.jalmenia.settlements.ui.groups.settlements.arrangement.ArrangementViewModelFactory;
import com.jalmenia.settlements.ui.groups.settlements.arrangement.options.ArrangementOptionsVMFactory;
import com.jalmenia.settlements.ui.groups.settlements.transaction.create.CreateGTransactionVMFactory;
import com.jalmenia.settlements.ui.groups.settlements.transaction.details.GTransactionDetailsVMFactory;
import com.jalmenia.settlements.ui.groups.settlements.transaction.details.split.SplitAmountVMFactory;
import com.jalmenia.settlements.ui.groups.settlements.transaction.whopaid.WhoPaidVMFactory;
import com.jalmenia.settlements.ui.groups.settlements.user.GVirtualUserVMFactory;
import com.jalmenia.settlements.ui.history.PersonalHistoryVMFactory;
import com.jalmenia.settlements.ui.info.info_list.InfoListViewModelFactory;
import com.jalmenia.settlements.ui.info.info_list.InfoListViewModelFactory_AssistedFactory;
import com.jalmenia.settlements.ui.personal.category.menu.CategoryOptionsMenuVMFactory;
import com.jalmenia.settlements.ui.personal.sync.SyncPVUserVMFactory;
import com.jalmenia.settlements.ui.personal.transaction.create.CreatePTransactionVMFactory;
import com.jalmenia.settlements.ui.personal.transaction.details.PTransactionDetailsVMFactory;
import com.jalmenia.settlements.ui.premium.FeaturesViewModelFactory;
import com.jalmenia.settlements.ui.user.UserVMFactory;
import com.jalmenia.settlements.ui.user.edit.EditCurrencyRatiosVMFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements AppComponent by wiring each binding by hand. Module instances are fixed at
 * construction, and shared objects come from the Provider fields below.
 */
public final class DaggerAppComponent implements AppComponent {
  private final AppModule appModule;

  private final MiscModule miscModule;

  private final NetworkModule networkModule;

  private Provider<GlobalRepository> provideGlobalRepositoryProvider;

  private Provider<ServiceRepository> provideServiceRepositoryProvider;

  private Provider<CloudMessagingRepository> provideCloudMessagingRepositoryProvider;

  /**
   * Holds the FeaturesRepository binding despite its name. HandleExistingPurchasesUseCase receives
   * it as its first argument.
   */
  private Provider<FeaturesRepository> providePriceRepositoryProvider;

  private Provider<Preferences> providePreferencesProvider;

  /**
   * provideInternalFileProvider() does not read this field. It calls the module directly, so that
   * accessor and anything using this field may not see the same instance.
   */
  private Provider<InternalFileProvider> provideInternalFileProvider;

  private Provider<ViewModelModule.ViewModelFactory> viewModelFactoryProvider;

  @Override
  public App provideApp() {
    return AppModule_ProvideAppFactory.provideApp(appModule);
  }

  @Override
  public InternalFileProvider provideInternalFileProvider() {
    // Invokes MiscModule on every call with a fresh Context from AppModule. Whether callers share
    // one InternalFileProvider depends only on what the module method returns.
    return MiscModule_ProvideInternalFileProviderFactory.provideInternalFileProvider(miscModule, AppModule_ProvideContextFactory.provideContext(appModule));
  }

  @Override
  public ViewModelModule.ViewModelFactory provideCommonVMFactory() {
    // Returns whatever the provider yields. Repeated calls share an instance only if that provider
    // caches.
    return viewModelFactoryProvider.get();
  }

  @Override
  public CurrenciesVMFactory.Creator provideCurrenciesVMFactoryCreator() {
    return getCurrenciesVMFactory_AssistedFactory();
  }

  @Override
  public CreatePTransactionVMFactory.Creator provideCreatePTransactionVMFactoryCreator() {
    return getCreatePTransactionVMFactory_AssistedFactory();
  }

  @Override
  public CreateExpenseTransactionVMFactory.Creator provideCreateExpenseTransactionVMFactoryCreator(
      ) {
    return getCreateExpenseTransactionVMFactory_AssistedFactory();
  }

  @Override
  public ExpenseTransactionDetailsVMFactory.Creator provideExpenseTransactionDetailsCreator() {
    return getExpenseTransactionDetailsVMFactory_AssistedFactory();
  }

  @Override
  public ExpenseTypePickerVMFactory.Creator provideExpenseTypePickerVMFactoryCreator(
      ) {
    return getExpenseTypePickerVMFactory_AssistedFactory();
  }

  @Override
  public UserVMFactory.Creator providePersonVMFactoryCreator() {
    return getUserVMFactory_AssistedFactory();
  }

  @Override
  public GVirtualUserVMFactory.Creator provideGVirtualUserVMFactoryCreator() {
    return getGVirtualUserVMFactory_AssistedFactory();
  }

  @Override
  public GroupSettlementsVMFactory.Creator provideGroupSettlementsVMFactoryCreator() {
    return getGroupSettlementsVMFactory_AssistedFactory();
  }

  @Override
  public GroupVMFactory.Creator provideGroupVMFactoryCreator() {
    return getGroupVMFactory_AssistedFactory();
  }

  @Override
  public PTransactionDetailsVMFactory.Creator providePTransactionDetailsVMFactoryCreator(
      ) {
    return getPTransactionDetailsVMFactory_AssistedFactory();
  }

  @Override
  public CreateGTransactionVMFactory.Creator provideCreateGTransactionVMFactoryCreator(
      ) {
    return getCreateGTransactionVMFactory_AssistedFactory();
  }

  @Override
  public SplitAmountVMFactory.Creator provideSplitByAmountsVMFactoryCreator() {
    return getSplitAmountVMFactory_AssistedFactory();
  }

  @Override
  public AddMemberVMFactory.Creator provideAddMemberVMFactoryCreator() {
    return getAddMemberVMFactory_AssistedFactory();
  }

  @Override
  public WhoPaidVMFactory.Creator provideWhoPaidVMFactoryCreator() {
    return getWhoPaidVMFactory_AssistedFactory();
  }

  @Override
  public CreateNewMemberVMFactory.Creator provideCreateNewMemberVMFactoryCreator(
      ) {
    return getCreateNewMemberVMFactory_AssistedFactory();
  }

  @Override
  public GTransactionDetailsVMFactory.Creator provideGTransactionDetailsVMFactoryCreator(
      ) {
    return getGTransactionDetailsVMFactory_AssistedFactory();
  }

  @Override
  public EditCurrencyRatiosVMFactory.Creator provideEditCurrencyRatiosVMFactoryCreator(
      ) {
    return getEditCurrencyRatiosVMFactory_AssistedFactory();
  }

  @Override
  public PersonalHistoryVMFactory.Creator provideHistoryViewModelFactoryCreator() {
    return getPersonalHistoryVMFactory_AssistedFactory();
  }

  @Override
  public GroupsViewModelFactory.Creator provideGroupsViewModelFactoryCreator() {
    return getGroupsViewModelFactory_AssistedFactory();
  }

  @Override
  public GroupHistoryViewModelFactory.Creator provideGroupHistoryViewModelFactoryCreator(
      ) {
    return getGroupHistoryViewModelFactory_AssistedFactory();
  }

  @Override
  public ArrangementViewModelFactory.Creator provideArrangementViewModelFactoryCreator(
      ) {
    return getArrangementViewModelFactory_AssistedFactory();
  }

  @Override
  public InfoListViewModelFactory.Creator provideInfoListViewModelFactoryCreator() {
    // Unlike the other creators, this one has no dependencies, so a new instance is built on every
    // call.
    return new InfoListViewModelFactory_AssistedFactory();
  }

  @Override
  public ArrangementOptionsVMFactory.Creator provideArrangementDialogViewModelFactoryCreator(
      ) {
    return getArrangementOptionsVMFactory_AssistedFactory();
  }

  @Override
  public CategoryOptionsMenuVMFactory.Creator provideCategoryOptionsMenuVMFactoryCreator(
      ) {
    return getCategoryOptionsMenuVMFactory_AssistedFactory();
  }

  @Override
  public SyncPVUserVMFactory.Creator provideSyncPVUserVMFactoryCreator() {
    return getSyncPVUserVMFactory_AssistedFactory();
  }

  @Override
  public FeaturesViewModelFactory.Creator provideFeaturesViewModelFactoryCreator() {
    return getFeaturesViewModelFactory_AssistedFactory();
  }

  @Override
  public ExpenseHistoryVMFactory.Creator provideExpenseHistoryViewModelFactoryCreator(
      ) {
    return getExpenseHistoryVMFactory_AssistedFactory();
  }

  @Override
  public ExpenseInfoVMFactory.Creator provideExpenseInfoViewModelFactoryCreator() {
    return getExpenseInfoVMFactory_AssistedFactory();
  }

  @Override
  public Preferences providePreferences() {
    return providePreferencesProvider.get();
  }

  @Override
  public NoteAppLaunchedUseCase provideNoteAppLaunchedUseCase() {
    // Each call builds a new use case. Only the Preferences it receives comes from the shared
    // provider, so state kept inside the use case is not shared between callers.
    return new NoteAppLaunchedUseCase(providePreferencesProvider.get(), getErrorBundleFactory());
  }

  @Override
  public HandleExistingPurchasesUseCase provideHandleExistingPurchasesUseCase() {
    // Argument order must match the constructor: features repository, cloud messaging repository,
    // preferences, then error bundle factory. Swapping two repositories of the same type would
    // still compile.
    return new HandleExistingPurchasesUseCase(providePriceRepositoryProvider.get(), provideCloudMessagingRepositoryProvider.get(), providePreferencesProvider.get(), getErrorBundleFactory());
  }

  @Override
  public SaveDeepLinkParametersUseCase provideSaveDeepLinkParametersUseCase() {
    return new SaveDeepLinkParametersUseCase(provideServiceRepositoryProvider.get(), providePreferencesProvider.get());
  }

  @Override
  public SetNeedToShowGiftThisTimeUseCase provideSetNeedToShowGiftThisTimeUseCase() {
    return new SetNeedToShowGiftThisTimeUseCase(providePreferencesProvider.get());
  }

  @Override
  public FullSyncUseCase provideFullSyncUseCase() {
    // Like the other use-case accessors, this returns a fresh FullSyncUseCase per call. Two
    // callers holding separate instances can run separate syncs.
    return new FullSyncUseCase(provideGlobalRepositoryProvider.get(), providePreferencesProvider.get(), getErrorBundleFactory());
  }

  @Override
  public void inject(CurrencyUpdaterService service) {
    // The return value is ignored. The service is filled in place, and its injected fields stay
    // unset until this runs.
    injectCurrencyUpdaterService(service);
  }

  @Override
  public void inject(FCMService service) {
    injectFCMService(service);
  }

  @Override
  public void inject(FCMNotificationsHandlerService service) {
    injectFCMNotificationsHandlerService(service);
  }

  @Override
  public WorkerModule.CommonWorkerFactory provideCommonWorkerFactory() {
    // Builds the worker-class-to-factory map again on every call. A factory obtained earlier keeps
    // the map it was given.
    return new WorkerModule.CommonWorkerFactory(getMapOfClassOfAndProviderOfChildWorkerFactory());
  }

  @Override
  public FreePremiumNotificationWorkerManager provideFreePremiumNotificationWorkerManager(
      ) {
    return getFreePremiumNotificationWorkerManagerImpl();
  }

  /**
   * Fills fields of an instance created elsewhere. It returns the same instance so calls can be
   * chained.
   */
  private CurrencyUpdaterService injectCurrencyUpdaterService(CurrencyUpdaterService instance) {
    CurrencyUpdaterService_MembersInjector.injectUpdateCurrencyRatioUseCase(instance, getUpdateCurrencyRatioUseCase());
    return instance;
  }

  private FCMService injectFCMService(FCMService instance) {
    // Each dependency is resolved at injection time. Calling inject twice replaces the fields with
    // newly built use cases.
    FCMService_MembersInjector.injectUpdateFCMInstanceIdUseCase(instance, getUpdateFCMInstanceIdUseCase());
    FCMService_MembersInjector.injectHandleNotificationMessageUseCase(instance, getHandleNotificationMessageUseCase());
    FCMService_MembersInjector.injectGson(instance, getGson());
    return instance;
  }

  private FCMNotificationsHandlerService injectFCMNotificationsHandlerService(
      FCMNotificationsHandlerService instance) {
    // Sets all five click and approval use cases. A member added to the service needs its own line
    // here, or it stays unset.
    FCMNotificationsHandlerService_MembersInjector.injectSetApprovalStatusForPTransactionUseCase(instance, getSetApprovalStatusForPTransactionUseCase());
    FCMNotificationsHandlerService_MembersInjector.injectHandlePTransactionNotificationClickUseCase(instance, getHandlePTransactionNotificationClickUseCase());
    FCMNotificationsHandlerService_MembersInjector.injectHandleGTransactionNotificationClickUseCase(instance, getHandleGTransactionNotificationClickUseCase());
    FCMNotificationsHandlerService_MembersInjector.injectHandleGroupNotificationClickUseCase(instance, getHandleGroupNotificationClickUseCase());
    FCMNotificationsHandlerService_MembersInjector.injectHandleGVUserNotificationClickUseCase(instance, getHandleGVUserNotificationClickUseCase());
    return instance;
  }

  /**
   * Collects module instances for build(). Only AppModule must be supplied, and the others fall
   * back to no-argument instances.
   */
  public static final class Builder {
    private AppModule appModule;

    private DataModule dataModule;

    private NetworkModule networkModule;

    private MiscModule miscModule;

    /**
     * Private, so only this class can create a Builder.
     */
    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // Passing null fails right away with a NullPointerException instead of at build(). Calling a
      // setter twice keeps the last value.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder miscModule(MiscModule miscModule) {
      this.miscModule = Preconditions.checkNotNull(miscModule);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException if appModule was never set, because AppModule cannot be
      // created with a default constructor here.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // A missing DataModule, NetworkModule or MiscModule is replaced with a default instance.
      // Supplying one only matters when its behavior differs from the default.
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (miscModule == null) {
        this.miscModule = new MiscModule();
      }
      // Each build() creates a separate component with its own providers. Objects cached by one
      // component are not shared with another built from the same Builder.
      return new DaggerAppComponent(appModule, dataModule, networkModule, miscModule);
    }
  }
}
