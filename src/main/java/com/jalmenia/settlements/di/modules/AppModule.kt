/*
 * Dagger module that exposes the App it is built with as both App and Context, and derives a
 * StringProvider and the current Activity from it.
 */
package com.jalmenia.settlements.di.modules

import android.app.Activity
import android.content.Context
import com.jalmenia.settlements.App
import com.jalmenia.settlements.di.impl.string.StringProviderImpl
import com.jalmenia.settlements.string.StringProvider
import dagger.Module
import dagger.Provides

@Module
class AppModule(private val app: App) {

	@Provides
	fun provideContext(): Context = app

	@Provides
	fun provideApp(): App = app

	@Provides
	fun provideStringProvider(context: Context): StringProvider = StringProviderImpl(context)

	/**
	 * Unscoped and nullable, so each injection reads currentActivity at that moment and may
	 * receive null.
	 */
	@Provides
	fun provideCurrentActivity(app: App): Activity? = app.currentActivity
}
