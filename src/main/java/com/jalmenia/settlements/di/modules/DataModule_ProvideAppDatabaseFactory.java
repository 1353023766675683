/*
 * Supplies the app's AppDatabase by asking DataModule.provideAppDatabase to build it from a
 * Context, a Clock and a PrePopulateCallback. get resolves all three providers on every call and
 * funnels the results through the static provideAppDatabase, which refuses a null result.
 */
package com.jalmenia.settlements.di.modules;

import android.content.Context;

import com.jalmenia.settlements.clock.Clock;
import com.jalmenia.settlements.db.AppDatabase;
import com.jalmenia.settlements.di.impl.db.PrePopulateCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  /**
   * The module instance whose provideAppDatabase method does the actual construction; this class
   * only gathers its arguments.
   */
  private final DataModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<PrePopulateCallback> prePopulateCallbackProvider;

  public DataModule_ProvideAppDatabaseFactory(DataModule module, Provider<Context> contextProvider,
      Provider<Clock> clockProvider, Provider<PrePopulateCallback> prePopulateCallbackProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
    this.prePopulateCallbackProvider = prePopulateCallbackProvider;
  }

  @Override
  public AppDatabase get() {
    // Arguments are fetched left to right, so the Context is resolved before the Clock and the
    // callback; this class reuses no database between calls.
    return provideAppDatabase(module, contextProvider.get(), clockProvider.get(), prePopulateCallbackProvider.get());
  }

  public static DataModule_ProvideAppDatabaseFactory create(DataModule module,
      Provider<Context> contextProvider, Provider<Clock> clockProvider,
      Provider<PrePopulateCallback> prePopulateCallbackProvider) {
    return new DataModule_ProvideAppDatabaseFactory(module, contextProvider, clockProvider, prePopulateCallbackProvider);
  }

  public static AppDatabase provideAppDatabase(DataModule instance, Context context, Clock clock,
      PrePopulateCallback callback) {
    // A null database from the module stops here with a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(instance.provideAppDatabase(context, clock, callback),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
