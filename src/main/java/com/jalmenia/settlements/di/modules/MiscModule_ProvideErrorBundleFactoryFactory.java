/*
 * Supplies an ErrorBundleFactory that MiscModule creates from an Android Context. The trailing
 * Factory in the class name belongs to this wrapper, not to the supplied type. get() fetches the
 * Context and defers to the static provide method, which rejects null.
 */
package com.jalmenia.settlements.di.modules;

import android.content.Context;

import com.jalmenia.settlements.error.ErrorBundleFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MiscModule_ProvideErrorBundleFactoryFactory implements Factory<ErrorBundleFactory> {
  private final MiscModule module;

  private final Provider<Context> contextProvider;

  public MiscModule_ProvideErrorBundleFactoryFactory(MiscModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ErrorBundleFactory get() {
    // One Context lookup and one module call per invocation, and nothing from an earlier call is
    // reused.
    return provideErrorBundleFactory(module, contextProvider.get());
  }

  public static MiscModule_ProvideErrorBundleFactoryFactory create(MiscModule module,
      Provider<Context> contextProvider) {
    return new MiscModule_ProvideErrorBundleFactoryFactory(module, contextProvider);
  }

  public static ErrorBundleFactory provideErrorBundleFactory(MiscModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideErrorBundleFactory(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
