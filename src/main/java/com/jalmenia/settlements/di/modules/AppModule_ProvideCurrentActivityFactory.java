/*
 * Supplies the Activity that AppModule.provideCurrentActivity returns for a given App; get fetches
 * the App from its provider and forwards both the module and the App to that method.
 */
package com.jalmenia.settlements.di.modules;

import android.app.Activity;

import com.jalmenia.settlements.App;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideCurrentActivityFactory implements Factory<Activity> {
  private final AppModule module;

  private final Provider<App> appProvider;

  public AppModule_ProvideCurrentActivityFactory(AppModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Activity get() {
    return provideCurrentActivity(module, appProvider.get());
  }

  public static AppModule_ProvideCurrentActivityFactory create(AppModule module,
      Provider<App> appProvider) {
    return new AppModule_ProvideCurrentActivityFactory(module, appProvider);
  }

  public static Activity provideCurrentActivity(AppModule instance, App app) {
    // No null check wraps this result, unlike the string provider factory, so whatever the module
    // returns, null included, is passed straight on.
    return instance.provideCurrentActivity(app);
  }
}
