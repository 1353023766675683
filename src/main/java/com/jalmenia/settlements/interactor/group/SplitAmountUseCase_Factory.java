/*
 * Supplies SplitAmountUseCase objects, which need no dependencies, so a single static factory
 * instance serves all callers and each get() builds a new use case.
 */
package com.jalmenia.settlements.interactor.group;

import dagger.internal.Factory;

public final class SplitAmountUseCase_Factory implements Factory<SplitAmountUseCase> {
  private static final SplitAmountUseCase_Factory INSTANCE = new SplitAmountUseCase_Factory();

  @Override
  public SplitAmountUseCase get() {
    return newInstance();
  }

  public static SplitAmountUseCase_Factory create() {
    return INSTANCE;
  }

  public static SplitAmountUseCase newInstance() {
    return new SplitAmountUseCase();
  }
}
