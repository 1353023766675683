/*
 * Provides the data layer to Dagger: one Room database built with a pre-population callback, a
 * type converter and migrations, and singleton repositories built on it. Other repositories depend
 * on ApiService instances chosen by name, on Context, or on nothing at all. Most repositories take
 * the whole AppDatabase, while the local currency-ratio and real-user ones take a single DAO.
 * Singleton bindings are created once per component on first request, so every repository shares
 * the same database object.
 */
package com.jalmenia.settlements.di.modules

import android.app.Activity
import android.content.Context
import androidx.room.Room
import com.jalmenia.settlements.App
import com.jalmenia.settlements.clock.Clock
import com.jalmenia.settlements.db.AppDatabase
import com.jalmenia.settlements.db.ApprovalStatusConverter
import com.jalmenia.settlements.db.migration.MigrationFrom1To2
import com.jalmenia.settlements.db.migration.MigrationFrom2To3
import com.jalmenia.settlements.di.impl.api.ApiService
import com.jalmenia.settlements.di.impl.db.PrePopulateCallback
import com.jalmenia.settlements.di.impl.repository.local.CurrencyRatioRepositoryImpl
import com.jalmenia.settlements.di.impl.repository.local.ExpenseRepositoryImpl
import com.jalmenia.settlements.di.impl.repository.local.ExpenseTransactionRepositoryImpl
import com.jalmenia.settlements.di.impl.repository.local.GTransactionRepositoryImpl
import com.jalmenia.settlements.di.impl.repository.local.GVirtualUserRepositoryImpl
import com.jalmenia.settlements.di.impl.repository.local.GlobalRepositoryImpl
import com.jalmenia.settlements.di.impl.repository.local.GroupRepositoryImpl
import com.jalmenia.settlements.di.impl.repository.local.InfoRepositoryImpl
import com.jalmenia.settlements.di.impl.repository.local.PTransactionRepositoryImpl
import com.jalmenia.settlements.di.impl.repository.local.PVirtualCategoryRepositoryImpl
import com.jalmenia.settlements.di.impl.repository.local.PVirtualUserRepositoryImpl
import com.jalmenia.settlements.di.impl.repository.local.PreferencesImpl
import com.jalmenia.settlements.di.impl.repository.local.RealUserRepositoryImpl
import com.jalmenia.settlements.di.impl.repository.local.TransfersRepositoryImpl
import com.jalmenia.settlements.di.impl.repository.local.UserRepositoryImpl
import com.jalmenia.settlements.di.impl.repository.remote.CloudMessagingRepositoryImpl
import com.jalmenia.settlements.di.impl.repository.remote.DynamicLinkRepositoryImpl
import com.jalmenia.settlements.di.impl.repository.remote.ServiceRepositoryImpl
import com.jalmenia.settlements.di.impl.repository.remote.billing.FeaturesRepositoryImpl
import com.jalmenia.settlements.file.InternalFileProvider
import com.jalmenia.settlements.repository.CloudMessagingRepository
import com.jalmenia.settlements.repository.CurrencyRatioRepository
import com.jalmenia.settlements.repository.DynamicLinkRepository
import com.jalmenia.settlements.repository.ExpenseRepository
import com.jalmenia.settlements.repository.ExpenseTransactionRepository
import com.jalmenia.settlements.repository.FeaturesRepository
import com.jalmenia.settlements.repository.GTransactionRepository
import com.jalmenia.settlements.repository.GVUserRepository
import com.jalmenia.settlements.repository.GlobalRepository
import com.jalmenia.settlements.repository.GroupRepository
import com.jalmenia.settlements.repository.InfoRepository
import com.jalmenia.settlements.repository.PTransactionRepository
import com.jalmenia.settlements.repository.PVCategoryRepository
import com.jalmenia.settlements.repository.PVUserRepository
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.repository.RealUserRepository
import com.jalmenia.settlements.repository.ServiceRepository
import com.jalmenia.settlements.repository.TransfersRepository
import com.jalmenia.settlements.repository.UserRepository
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class DataModule {

	/**
	 * Unscoped, so each injection site gets a new callback: the singleton database holds one and
	 * GlobalRepository receives another. Each captures the Activity? seen at creation time, which
	 * may be null.
	 */
	@Provides
	fun providePrePopulateCallback(context: Context, activity: Activity?, clock: Clock) =
		PrePopulateCallback(clock, context, activity)

	@Singleton
	@Provides
	fun provideAppDatabase(
		context: Context,
		clock: Clock,
		prePopulateCallback: PrePopulateCallback
	): AppDatabase {
		// The file name comes from AppDatabase.DATABASE_NAME, so changing it leaves an existing
		// database behind and starts a new one.
		val builder = Room.databaseBuilder(
			context, AppDatabase::class.java, AppDatabase.DATABASE_NAME
		)

		builder.addCallback(prePopulateCallback)
		// Supplies a ready-made converter instance, so Room uses this object instead of creating
		// one itself.
		builder.addTypeConverter(ApprovalStatusConverter())

		// Room chains registered migrations by their start and end versions, so an older file is
		// upgraded one step at a time. This builder sets no destructive fallback, so a missing
		// path from an installed version makes opening the database fail.
		with(builder) {
			addMigrations(MigrationFrom1To2())
			addMigrations(MigrationFrom2To3())
		}

		// build does not open the file. Migrations and the callback run on the first database
		// access.
		return builder.build()
	}

	@Singleton
	@Provides
	fun providePreferences(context: Context): Preferences {
		return PreferencesImpl(context)
	}

	@Singleton
	@Provides
	fun providePeopleRepository(database: AppDatabase): PVUserRepository {
		return PVirtualUserRepositoryImpl(database)
	}

	@Singleton
	@Provides
	fun providePTransactionRepository(database: AppDatabase): PTransactionRepository {
		return PTransactionRepositoryImpl(database)
	}

	// Currency ratio
	@Singleton
	@Provides
	fun provideLocalCurrencyRatioRepository(database: AppDatabase): CurrencyRatioRepository {
		// Local currency ratios read through the currency-ratio DAO only.
		return CurrencyRatioRepositoryImpl(database.currencyRatioDao())
	}

	@Singleton
	@Provides
	fun provideRemoteCurrencyRatioRepository(@Named("main") api: ApiService): CurrencyRatioRepository {
		return com.jalmenia.settlements.di.impl.repository.remote.CurrencyRatioRepositoryImpl(api)
	}

	@Singleton
	@Provides
	fun provideAssetsCurrencyRatioRepository(context: Context): CurrencyRatioRepository {
		// Reads currency ratios from the app's assets through Context, with no database or
		// network.
		return com.jalmenia.settlements.di.impl.repository.assets.CurrencyRatioRepositoryImpl(context)
	}

	@Singleton
	@Provides
	fun provideGroupRepository(database: AppDatabase): GroupRepository {
		return GroupRepositoryImpl(database)
	}

	@Singleton
	@Provides
	fun provideGTransactionRepository(database: AppDatabase): GTransactionRepository {
		return GTransactionRepositoryImpl(database)
	}

	@Singleton
	@Provides
	fun provideGVirtualUserRepository(database: AppDatabase): GVUserRepository {
		return GVirtualUserRepositoryImpl(database)
	}

	@Singleton
	@Provides
	fun provideTransferRepository(database: AppDatabase): TransfersRepository {
		return TransfersRepositoryImpl(database)
	}

	/**
	 * Takes the widest set of dependencies in this module, including the ServiceRepository and
	 * CloudMessagingRepository singletons provided here and its own PrePopulateCallback instance.
	 */
	@Singleton
	@Provides
	fun provideGlobalRepository(
		database: AppDatabase,
		@Named("main") api: ApiService,
		clock: Clock,
		internalFileProvider: InternalFileProvider,
		serviceRepository: ServiceRepository,
		prePopulateCallback: PrePopulateCallback,
		preferences: Preferences,
		cloudMessagingRepository: CloudMessagingRepository
	): GlobalRepository {
		return GlobalRepositoryImpl(
			database,
			api,
			clock,
			internalFileProvider,
			serviceRepository,
			prePopulateCallback,
			preferences,
			cloudMessagingRepository
		)
	}

	@Singleton
	@Provides
	fun provideServiceRepository(
		@Named("main") api: ApiService,
		database: AppDatabase
	): ServiceRepository {
		return ServiceRepositoryImpl(api, database)
	}

	@Singleton
	@Provides
	fun providePVirtualCategoryRepository(database: AppDatabase): PVCategoryRepository {
		return PVirtualCategoryRepositoryImpl(database)
	}

	@Singleton
	@Provides
	fun provideRealUserRepository(database: AppDatabase): RealUserRepository {
		return RealUserRepositoryImpl(database.realUserDao())
	}

	@Singleton
	@Provides
	fun provideCloudMessagingRepository(): CloudMessagingRepository {
		return CloudMessagingRepositoryImpl()
	}

	@Singleton
	@Provides
	fun provideDynamicLinkRepository(): DynamicLinkRepository {
		return DynamicLinkRepositoryImpl()
	}

	@Singleton
	@Provides
	fun provideUserRepository(
		context: Context,
		database: AppDatabase,
		@Named("main") apiService: ApiService,
		internalFileProvider: InternalFileProvider
	): UserRepository {
		return UserRepositoryImpl(context, database, apiService, internalFileProvider)
	}

	@Singleton
	@Provides
	fun providePriceRepository(
		context: Context,
		app: App,
		@Named("purchases") api: ApiService
	): FeaturesRepository {
		return FeaturesRepositoryImpl(context, app, api)
	}

	@Singleton
	@Provides
	fun provideInfoRepository(): InfoRepository {
		return InfoRepositoryImpl()
	}

	@Singleton
	@Provides
	fun provideExpenseRepository(database: AppDatabase): ExpenseRepository {
		return ExpenseRepositoryImpl(database)
	}

	@Singleton
	@Provides
	fun provideExpenseTransactionRepository(database: AppDatabase): ExpenseTransactionRepository {
		return ExpenseTransactionRepositoryImpl(database)
	}
}
