/*
 * Supplies an ImageCopier that MiscModule builds from an Android Context and a Clock. get()
 * resolves the Context first, then the Clock, and passes both to the static provide method, which
 * rejects a null result with a NullPointerException.
 */
package com.jalmenia.settlements.di.modules;

import android.content.Context;

import com.jalmenia.settlements.clock.Clock;
import com.jalmenia.settlements.image.ImageCopier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MiscModule_ProvideImageCopierFactory implements Factory<ImageCopier> {
  private final MiscModule module;

  private final Provider<Context> contextProvider;

  /**
   * Looked up on each get(), like the Context, so neither dependency is resolved when the factory
   * is created.
   */
  private final Provider<Clock> clockProvider;

  public MiscModule_ProvideImageCopierFactory(MiscModule module,
      Provider<Context> contextProvider, Provider<Clock> clockProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public ImageCopier get() {
    return provideImageCopier(module, contextProvider.get(), clockProvider.get());
  }

  public static MiscModule_ProvideImageCopierFactory create(MiscModule module,
      Provider<Context> contextProvider, Provider<Clock> clockProvider) {
    return new MiscModule_ProvideImageCopierFactory(module, contextProvider, clockProvider);
  }

  public static ImageCopier provideImageCopier(MiscModule instance, Context context, Clock clock) {
    return Preconditions.checkNotNull(instance.provideImageCopier(context, clock),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
