/*
 * Supplies Dagger with implementations for app-wide helpers: file and image handling,
 * notifications, account clearing, full-user data loading and building, time, input checks,
 * network state, moving transactions to personal, and coroutine launching. Each provider method
 * returns the interface type, so callers depend only on the interface, and the bound class can be
 * swapped here. Methods marked @Singleton hand out one shared instance per component, while the
 * unmarked ones build a new object on each injection. Dagger resolves every parameter by type from
 * the same graph, so the InternalFileProvider, Clock and repositories a provider asks for come
 * from their own bindings rather than being built in place.
 */
package com.jalmenia.settlements.di.modules

import android.content.Context

import com.jalmenia.settlements.clock.Clock
import com.jalmenia.settlements.clock.DefaultClock
import com.jalmenia.settlements.di.impl.env.EnvironmentPreferencesImpl
import com.jalmenia.settlements.di.impl.file.InternalFileProviderImpl
import com.jalmenia.settlements.di.impl.image.ImageCopierImpl
import com.jalmenia.settlements.di.impl.input.InputValidatorImpl
import com.jalmenia.settlements.di.impl.misc.ErrorBundleFactoryImpl
import com.jalmenia.settlements.di.impl.network.NetworkHelperImpl
import com.jalmenia.settlements.di.impl.notifications.NotificationControllerImpl
import com.jalmenia.settlements.env.EnvironmentPreferences
import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.file.InternalFileProvider
import com.jalmenia.settlements.image.ImageCopier
import com.jalmenia.settlements.input.InputValidator
import com.jalmenia.settlements.interactor.settings.notifications.GetShowGroupSettlementsNotificationsUseCase
import com.jalmenia.settlements.interactor.settings.notifications.GetShowPersonalSettlementsNotificationsUseCase
import com.jalmenia.settlements.network.NetworkHelper
import com.jalmenia.settlements.notification.NotificationController
import com.jalmenia.settlements.repository.CloudMessagingRepository
import com.jalmenia.settlements.repository.CurrencyRatioRepository
import com.jalmenia.settlements.repository.FeaturesRepository
import com.jalmenia.settlements.repository.GTransactionRepository
import com.jalmenia.settlements.repository.GVUserRepository
import com.jalmenia.settlements.repository.GlobalRepository
import com.jalmenia.settlements.repository.GroupRepository
import com.jalmenia.settlements.repository.PTransactionRepository
import com.jalmenia.settlements.repository.PVCategoryRepository
import com.jalmenia.settlements.repository.PVUserRepository
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.repository.ServiceRepository
import com.jalmenia.settlements.repository.TransfersRepository
import com.jalmenia.settlements.repository.UserRepository
import com.jalmenia.settlements.util.ClearManager
import com.jalmenia.settlements.util.ClearManagerImpl
import com.jalmenia.settlements.util.CoroutineLauncher
import com.jalmenia.settlements.util.CoroutineLauncherImpl
import com.jalmenia.settlements.util.FullUserDataHandler
import com.jalmenia.settlements.util.FullUserDataHandlerImpl
import com.jalmenia.settlements.util.FullUserFactory
import com.jalmenia.settlements.util.FullUserFactoryImpl
import com.jalmenia.settlements.util.MoveTransactionToPersonalHandler
import com.jalmenia.settlements.util.MoveTransactionToPersonalHandlerImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * A plain class rather than an object, so the component holds an instance of it to call these
 * non-static providers; it keeps no state of its own.
 */
@Module
class MiscModule {

    /**
     * Unscoped, so every injection site gets its own ImageCopierImpl; its Clock argument is
     * resolved through provideClock below, which makes it the shared DefaultClock.
     */
    @Provides
    fun provideImageCopier(
        context: Context,
        clock: Clock
    ): ImageCopier = ImageCopierImpl(context, clock)

    /**
     * Unscoped, so ClearManager and FullUserDataHandler each receive a separate
     * InternalFileProvider when Dagger first builds them.
     */
    @Provides
    fun provideInternalFileProvider(
        context: Context
    ): InternalFileProvider = InternalFileProviderImpl(context)

    /**
     * A new EnvironmentPreferencesImpl per injection, built only from the Context.
     */
    @Provides
    fun provideEnvironmentPreferences(
        context: Context
    ): EnvironmentPreferences = EnvironmentPreferencesImpl(context)

    /**
     * A new ErrorBundleFactoryImpl per request; it needs nothing beyond the Context.
     */
    @Provides
    fun provideErrorBundleFactory(
        context: Context
    ): ErrorBundleFactory = ErrorBundleFactoryImpl(context)

    /**
     * Singleton, so every caller shares one controller, built with both settings use cases,
     * personal and group, alongside the Context.
     */
    @Singleton
    @Provides
    fun provideNotificationController(
        context: Context,
        getShowPersonalSettlementsNotificationsUseCase: GetShowPersonalSettlementsNotificationsUseCase,
        getShowGroupSettlementsNotificationsUseCase: GetShowGroupSettlementsNotificationsUseCase
    ): NotificationController = NotificationControllerImpl(
        context = context,
        getShowPersonalSettlementsNotificationsUseCase = getShowPersonalSettlementsNotificationsUseCase,
        getShowGroupSettlementsNotificationsUseCase = getShowGroupSettlementsNotificationsUseCase
    )

    /**
     * One shared ClearManager per component; its InternalFileProvider is created from
     * provideInternalFileProvider once, when this singleton is first built.
     */
    @Singleton
    @Provides
    fun provideClearManager(
        preferences: Preferences,
        groupRepository: GroupRepository,
        cloudMessagingRepository: CloudMessagingRepository,
        pvUserRepository: PVUserRepository,
        globalRepository: GlobalRepository,
        internalFileProvider: InternalFileProvider
    ): ClearManager = ClearManagerImpl(
        preferences = preferences,
        groupRepository = groupRepository,
        cloudMessagingRepository = cloudMessagingRepository,
        pvUserRepository = pvUserRepository,
        globalRepository = globalRepository,
        internalFileProvider = internalFileProvider
    )

    /**
     * Singleton that also depends on CloudMessagingRepository and InternalFileProvider, like
     * ClearManager, but gets its own InternalFileProvider instance because that binding is
     * unscoped.
     */
    @Singleton
    @Provides
    fun provideFullUserDataHandler(
        featuresRepository: FeaturesRepository,
        userRepository: UserRepository,
        cloudMessagingRepository: CloudMessagingRepository,
        serviceRepository: ServiceRepository,
        internalFileProvider: InternalFileProvider
    ): FullUserDataHandler = FullUserDataHandlerImpl(
        featuresRepository = featuresRepository,
        userRepository = userRepository,
        cloudMessagingRepository = cloudMessagingRepository,
        serviceRepository = serviceRepository,
        internalFileProvider = internalFileProvider
    )

    /**
     * Singleton built from nine dependencies, the PV/P-prefixed and G/GV-prefixed repositories
     * plus transfers, cloud messaging and preferences; Dagger must be able to supply every one of
     * them or the graph will not compile.
     */
    @Singleton
    @Provides
    fun provideFullUserFactory(
        preferences: Preferences,
        categoryRepository: PVCategoryRepository,
        pvUserRepository: PVUserRepository,
        transactionRepository: PTransactionRepository,
        cloudMessagingRepository: CloudMessagingRepository,
        groupRepository: GroupRepository,
        gvUserRepository: GVUserRepository,
        gTransactionRepository: GTransactionRepository,
        transfersRepository: TransfersRepository
    ): FullUserFactory = FullUserFactoryImpl(
        preferences = preferences,
        categoryRepository = categoryRepository,
        pvUserRepository = pvUserRepository,
        transactionRepository = transactionRepository,
        cloudMessagingRepository = cloudMessagingRepository,
        groupRepository = groupRepository,
        gvUserRepository = gvUserRepository,
        gTransactionRepository = gTransactionRepository,
        transfersRepository = transfersRepository
    )

    /**
     * Scoped as a singleton, so ImageCopier and any other Clock consumer share the same
     * DefaultClock value.
     */
    @Singleton
    @Provides
    fun provideClock(): Clock = DefaultClock

    /**
     * One shared InputValidatorImpl; it takes no constructor arguments.
     */
    @Singleton
    @Provides
    fun provideInputValidator(): InputValidator = InputValidatorImpl()

    /**
     * One NetworkHelperImpl per component, built from the Context.
     */
    @Singleton
    @Provides
    fun provideNetworkHelper(context: Context): NetworkHelper = NetworkHelperImpl(context)

    /**
     * Singleton; every parameter is forwarded under the same name, with PVCategoryRepository
     * passed as categoryRepository.
     */
    @Singleton
    @Provides
    fun provideMoveToPersonalHandler(
        pvUserRepository: PVUserRepository,
        localCurrencyRatioRepository: CurrencyRatioRepository,
        remoteCurrencyRatioRepository: CurrencyRatioRepository,
        assetsCurrencyRatioRepository: CurrencyRatioRepository,
        pTransactionRepository: PTransactionRepository,
        preferences: Preferences,
        serviceRepository: ServiceRepository,
        globalRepository: GlobalRepository,
        categoryRepository: PVCategoryRepository
    ): MoveTransactionToPersonalHandler = MoveTransactionToPersonalHandlerImpl(
        pvUserRepository = pvUserRepository,
        localCurrencyRatioRepository = localCurrencyRatioRepository,
        remoteCurrencyRatioRepository = remoteCurrencyRatioRepository,
        assetsCurrencyRatioRepository = assetsCurrencyRatioRepository,
        pTransactionRepository = pTransactionRepository,
        preferences = preferences,
        serviceRepository = serviceRepository,
        globalRepository = globalRepository,
        categoryRepository = categoryRepository
    )

    /**
     * Not scoped, so each injection gets a separate CoroutineLauncherImpl.
     */
    @Provides
    fun provideCoroutineLauncher(): CoroutineLauncher = CoroutineLauncherImpl()

}
