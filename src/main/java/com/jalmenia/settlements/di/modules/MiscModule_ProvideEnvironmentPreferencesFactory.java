/*
 * Supplies EnvironmentPreferences that MiscModule builds from an Android Context. get() resolves
 * the Context through its Provider at call time and hands it to the static provide method, which
 * throws if the module returns null.
 */
package com.jalmenia.settlements.di.modules;

import android.content.Context;

import com.jalmenia.settlements.env.EnvironmentPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MiscModule_ProvideEnvironmentPreferencesFactory implements Factory<EnvironmentPreferences> {
  private final MiscModule module;

  /**
   * The Context is looked up on each get() rather than captured at construction, so creating the
   * factory never calls this provider.
   */
  private final Provider<Context> contextProvider;

  public MiscModule_ProvideEnvironmentPreferencesFactory(MiscModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public EnvironmentPreferences get() {
    // One Context lookup and one module call per invocation, with no result kept.
    return provideEnvironmentPreferences(module, contextProvider.get());
  }

  public static MiscModule_ProvideEnvironmentPreferencesFactory create(MiscModule module,
      Provider<Context> contextProvider) {
    return new MiscModule_ProvideEnvironmentPreferencesFactory(module, contextProvider);
  }

  public static EnvironmentPreferences provideEnvironmentPreferences(MiscModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideEnvironmentPreferences(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
