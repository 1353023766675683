/*
 * Root Dagger component for the app, which assembles the graph from the six listed modules; Dagger
 * generates its implementation at compile time. The provide methods hand objects to code that
 * cannot receive them through a constructor, and most of them return nested Creator types of
 * view-model factories. The inject methods fill the fields of services that the system creates.
 * Singleton-scoped bindings resolve to one instance per component instance, so those instances are
 * shared only while the same component object is reused.
 */
package com.jalmenia.settlements.di

import com.jalmenia.settlements.App
import com.jalmenia.settlements.di.modules.AppModule
import com.jalmenia.settlements.di.modules.DataModule
import com.jalmenia.settlements.di.modules.MiscModule
import com.jalmenia.settlements.di.modules.NetworkModule
import com.jalmenia.settlements.di.modules.ViewModelModule
import com.jalmenia.settlements.di.modules.WorkerModule
import com.jalmenia.settlements.file.InternalFileProvider
import com.jalmenia.settlements.interactor.app.NoteAppLaunchedUseCase
import com.jalmenia.settlements.interactor.app.SaveDeepLinkParametersUseCase
import com.jalmenia.settlements.interactor.app.SetNeedToShowGiftThisTimeUseCase
import com.jalmenia.settlements.interactor.features.HandleExistingPurchasesUseCase
import com.jalmenia.settlements.interactor.sync.FullSyncUseCase
import com.jalmenia.settlements.notification.periodic.FreePremiumNotificationWorkerManager
import com.jalmenia.settlements.push.FCMNotificationsHandlerService
import com.jalmenia.settlements.push.FCMService
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.service.CurrencyUpdaterService
import com.jalmenia.settlements.ui.currency.CurrenciesVMFactory
import com.jalmenia.settlements.ui.expense.create.CreateExpenseTransactionVMFactory
import com.jalmenia.settlements.ui.expense.details.ExpenseTransactionDetailsVMFactory
import com.jalmenia.settlements.ui.expense.history.ExpenseHistoryVMFactory
import com.jalmenia.settlements.ui.expense.info.ExpenseInfoVMFactory
import com.jalmenia.settlements.ui.expense.picker.ExpenseTypePickerVMFactory
import com.jalmenia.settlements.ui.groups.GroupsViewModelFactory
import com.jalmenia.settlements.ui.groups.group.GroupVMFactory
import com.jalmenia.settlements.ui.groups.history.GroupHistoryViewModelFactory
import com.jalmenia.settlements.ui.groups.settlements.GroupSettlementsVMFactory
import com.jalmenia.settlements.ui.groups.settlements.add_member.AddMemberVMFactory
import com.jalmenia.settlements.ui.groups.settlements.add_member.create_new.CreateNewMemberVMFactory
import com.jalmenia.settlements.ui.groups.settlements.arrangement.ArrangementViewModelFactory
import com.jalmenia.settlements.ui.groups.settlements.arrangement.options.ArrangementOptionsVMFactory
import com.jalmenia.settlements.ui.groups.settlements.transaction.create.CreateGTransactionVMFactory
import com.jalmenia.settlements.ui.groups.settlements.transaction.details.GTransactionDetailsVMFactory
import com.jalmenia.settlements.ui.groups.settlements.transaction.details.split.SplitAmountVMFactory
import com.jalmenia.settlements.ui.groups.settlements.transaction.whopaid.WhoPaidVMFactory
import com.jalmenia.settlements.ui.groups.settlements.user.GVirtualUserVMFactory
import com.jalmenia.settlements.ui.history.PersonalHistoryVMFactory
import com.jalmenia.settlements.ui.info.info_list.InfoListViewModelFactory
import com.jalmenia.settlements.ui.personal.category.menu.CategoryOptionsMenuVMFactory
import com.jalmenia.settlements.ui.personal.sync.SyncPVUserVMFactory
import com.jalmenia.settlements.ui.personal.transaction.create.CreatePTransactionVMFactory
import com.jalmenia.settlements.ui.personal.transaction.details.PTransactionDetailsVMFactory
import com.jalmenia.settlements.ui.premium.FeaturesViewModelFactory
import com.jalmenia.settlements.ui.user.UserVMFactory
import com.jalmenia.settlements.ui.user.edit.EditCurrencyRatiosVMFactory
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AppModule::class,
        ViewModelModule::class,
        DataModule::class,
        NetworkModule::class,
        WorkerModule::class,
        MiscModule::class,
    ]
)
/**
 * Dagger matches provision methods by return type and qualifier only. A name such as
 * providePersonVMFactoryCreator therefore does not need to match the type it returns.
 */
interface AppComponent {

    fun provideApp(): App

    fun provideInternalFileProvider(): InternalFileProvider

    /**
     * Returns the shared view-model factory directly, with no Creator step.
     */
    fun provideCommonVMFactory(): ViewModelModule.ViewModelFactory

    fun provideCommonWorkerFactory(): WorkerModule.CommonWorkerFactory

    fun providePreferences(): Preferences

    /**
     * Whether repeated calls to a Creator method return one shared object or a new one depends on
     * the scope given to that type, which this interface does not set.
     */
    fun provideFeaturesViewModelFactoryCreator(): FeaturesViewModelFactory.Creator

    fun provideGroupsViewModelFactoryCreator(): GroupsViewModelFactory.Creator

    fun provideGroupVMFactoryCreator(): GroupVMFactory.Creator

    fun provideGroupHistoryViewModelFactoryCreator(): GroupHistoryViewModelFactory.Creator

    fun providePersonVMFactoryCreator(): UserVMFactory.Creator

    fun provideHistoryViewModelFactoryCreator(): PersonalHistoryVMFactory.Creator

    /**
     * Use cases returned here are built by Dagger with their own dependencies already filled in.
     */
    fun provideHandleExistingPurchasesUseCase(): HandleExistingPurchasesUseCase

    fun provideInfoListViewModelFactoryCreator(): InfoListViewModelFactory.Creator

    fun provideCategoryOptionsMenuVMFactoryCreator(): CategoryOptionsMenuVMFactory.Creator

    fun provideCreatePTransactionVMFactoryCreator(): CreatePTransactionVMFactory.Creator

    fun provideSetNeedToShowGiftThisTimeUseCase(): SetNeedToShowGiftThisTimeUseCase

    fun provideNoteAppLaunchedUseCase(): NoteAppLaunchedUseCase

    fun provideSyncPVUserVMFactoryCreator(): SyncPVUserVMFactory.Creator

    fun providePTransactionDetailsVMFactoryCreator(): PTransactionDetailsVMFactory.Creator

    fun provideCreateGTransactionVMFactoryCreator(): CreateGTransactionVMFactory.Creator

    fun provideEditCurrencyRatiosVMFactoryCreator(): EditCurrencyRatiosVMFactory.Creator

    fun provideSaveDeepLinkParametersUseCase(): SaveDeepLinkParametersUseCase

    fun provideGVirtualUserVMFactoryCreator(): GVirtualUserVMFactory.Creator

    fun provideFullSyncUseCase(): FullSyncUseCase

    fun provideGTransactionDetailsVMFactoryCreator(): GTransactionDetailsVMFactory.Creator

    fun provideSplitByAmountsVMFactoryCreator(): SplitAmountVMFactory.Creator

    fun provideGroupSettlementsVMFactoryCreator(): GroupSettlementsVMFactory.Creator

    fun provideAddMemberVMFactoryCreator(): AddMemberVMFactory.Creator

    fun provideCreateNewMemberVMFactoryCreator(): CreateNewMemberVMFactory.Creator

    fun provideArrangementViewModelFactoryCreator(): ArrangementViewModelFactory.Creator

    fun provideArrangementDialogViewModelFactoryCreator(): ArrangementOptionsVMFactory.Creator

    fun provideWhoPaidVMFactoryCreator(): WhoPaidVMFactory.Creator

    fun provideCurrenciesVMFactoryCreator(): CurrenciesVMFactory.Creator

    /**
     * Exposed as a plain object, like the use cases, rather than through a Creator.
     */
    fun provideFreePremiumNotificationWorkerManager(): FreePremiumNotificationWorkerManager

    fun provideExpenseTypePickerVMFactoryCreator(): ExpenseTypePickerVMFactory.Creator

    fun provideExpenseInfoViewModelFactoryCreator(): ExpenseInfoVMFactory.Creator

    fun provideCreateExpenseTransactionVMFactoryCreator(): CreateExpenseTransactionVMFactory.Creator

    fun provideExpenseHistoryViewModelFactoryCreator(): ExpenseHistoryVMFactory.Creator

    fun provideExpenseTransactionDetailsCreator(): ExpenseTransactionDetailsVMFactory.Creator

    fun inject(service: FCMService)

    /**
     * Must be called on each new service instance before its injected fields are read, because
     * those fields stay unset until then.
     */
    fun inject(service: FCMNotificationsHandlerService)

    /**
     * The overloads are told apart by parameter type, so each service class needs its own inject
     * method.
     */
    fun inject(service: CurrencyUpdaterService)

}
