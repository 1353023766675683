/*
 * Supplies a StringProvider that AppModule builds from a Context; get pulls the Context from its
 * provider and routes it through the static provideStringProvider, which rejects a null result.
 */
package com.jalmenia.settlements.di.modules;

import android.content.Context;

import com.jalmenia.settlements.string.StringProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideStringProviderFactory implements Factory<StringProvider> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideStringProviderFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StringProvider get() {
    // The module instance is fixed when this factory is constructed, while the Context is fetched
    // again on every call.
    return provideStringProvider(module, contextProvider.get());
  }

  public static AppModule_ProvideStringProviderFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideStringProviderFactory(module, contextProvider);
  }

  public static StringProvider provideStringProvider(AppModule instance, Context context) {
    // If the module returns null, Preconditions.checkNotNull throws a NullPointerException
    // carrying the message below, so null never reaches the code that asked.
    return Preconditions.checkNotNull(instance.provideStringProvider(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
