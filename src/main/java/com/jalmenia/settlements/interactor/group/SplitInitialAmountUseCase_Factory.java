/*
 * Supplies SplitInitialAmountUseCase objects, which take no constructor arguments, so create()
 * always returns one shared static factory and each get() constructs a new use case.
 */
package com.jalmenia.settlements.interactor.group;

import dagger.internal.Factory;

public final class SplitInitialAmountUseCase_Factory implements Factory<SplitInitialAmountUseCase> {
  private static final SplitInitialAmountUseCase_Factory INSTANCE = new SplitInitialAmountUseCase_Factory();

  @Override
  public SplitInitialAmountUseCase get() {
    return newInstance();
  }

  public static SplitInitialAmountUseCase_Factory create() {
    return INSTANCE;
  }

  public static SplitInitialAmountUseCase newInstance() {
    return new SplitInitialAmountUseCase();
  }
}
