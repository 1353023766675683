/*
 * Supplies a Clock by calling MiscModule.provideClock with no dependencies of its own, and turns a
 * null return into a NullPointerException.
 */
package com.jalmenia.settlements.di.modules;

import com.jalmenia.settlements.clock.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MiscModule_ProvideClockFactory implements Factory<Clock> {
  private final MiscModule module;

  public MiscModule_ProvideClockFactory(MiscModule module) {
    this.module = module;
  }

  @Override
  public Clock get() {
    // Delegates to the static method each time, so whether the same Clock comes back depends on
    // the module alone.
    return provideClock(module);
  }

  public static MiscModule_ProvideClockFactory create(MiscModule module) {
    return new MiscModule_ProvideClockFactory(module);
  }

  public static Clock provideClock(MiscModule instance) {
    return Preconditions.checkNotNull(instance.provideClock(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
