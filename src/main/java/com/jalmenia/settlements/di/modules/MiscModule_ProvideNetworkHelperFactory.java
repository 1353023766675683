/*
 * Supplies a NetworkHelper by passing a Context from its provider to
 * MiscModule.provideNetworkHelper. The static provide method refuses a null result.
 */
package com.jalmenia.settlements.di.modules;

import android.content.Context;

import com.jalmenia.settlements.network.NetworkHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MiscModule_ProvideNetworkHelperFactory implements Factory<NetworkHelper> {
  private final MiscModule module;

  private final Provider<Context> contextProvider;

  public MiscModule_ProvideNetworkHelperFactory(MiscModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkHelper get() {
    // The Context is fetched again and the module is called anew each time, because this factory
    // holds no instance of its own.
    return provideNetworkHelper(module, contextProvider.get());
  }

  public static MiscModule_ProvideNetworkHelperFactory create(MiscModule module,
      Provider<Context> contextProvider) {
    return new MiscModule_ProvideNetworkHelperFactory(module, contextProvider);
  }

  public static NetworkHelper provideNetworkHelper(MiscModule instance, Context context) {
    // A null return from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNetworkHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
