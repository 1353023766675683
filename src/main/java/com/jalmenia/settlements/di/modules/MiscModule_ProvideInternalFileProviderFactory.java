/*
 * Supplies an InternalFileProvider to the Dagger object graph. get() takes a Context from its
 * provider and passes it to MiscModule.provideInternalFileProvider, and the static provide method
 * rejects a null result.
 */
package com.jalmenia.settlements.di.modules;

import android.content.Context;

import com.jalmenia.settlements.file.InternalFileProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MiscModule_ProvideInternalFileProviderFactory implements Factory<InternalFileProvider> {
  private final MiscModule module;

  private final Provider<Context> contextProvider;

  public MiscModule_ProvideInternalFileProviderFactory(MiscModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public InternalFileProvider get() {
    // The Context is resolved again on each call and nothing is cached here, so any reuse depends
    // on the Context provider and the module.
    return provideInternalFileProvider(module, contextProvider.get());
  }

  public static MiscModule_ProvideInternalFileProviderFactory create(MiscModule module,
      Provider<Context> contextProvider) {
    return new MiscModule_ProvideInternalFileProviderFactory(module, contextProvider);
  }

  public static InternalFileProvider provideInternalFileProvider(MiscModule instance,
      Context context) {
    // If the module returns null, this throws NullPointerException with this message, so null
    // never reaches the graph.
    return Preconditions.checkNotNull(instance.provideInternalFileProvider(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
