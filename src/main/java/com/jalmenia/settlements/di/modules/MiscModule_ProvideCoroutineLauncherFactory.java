/*
 * Supplies a CoroutineLauncher from MiscModule with no injected inputs. get() and the static
 * provideCoroutineLauncher share one code path that refuses a null result.
 */
package com.jalmenia.settlements.di.modules;

import com.jalmenia.settlements.util.CoroutineLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MiscModule_ProvideCoroutineLauncherFactory implements Factory<CoroutineLauncher> {
  private final MiscModule module;

  public MiscModule_ProvideCoroutineLauncherFactory(MiscModule module) {
    this.module = module;
  }

  @Override
  public CoroutineLauncher get() {
    // Nothing is stored between calls, so each get() asks the module again.
    return provideCoroutineLauncher(module);
  }

  public static MiscModule_ProvideCoroutineLauncherFactory create(MiscModule module) {
    return new MiscModule_ProvideCoroutineLauncherFactory(module);
  }

  /**
   * Callable without a factory instance when only the module is at hand.
   */
  public static CoroutineLauncher provideCoroutineLauncher(MiscModule instance) {
    return Preconditions.checkNotNull(instance.provideCoroutineLauncher(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
