/*
 * Supplies SetWhoPaidUseCase objects, which take no dependencies, so one shared static factory
 * serves every caller and each get() builds a new use case.
 */
package com.jalmenia.settlements.interactor.group;

import dagger.internal.Factory;

public final class SetWhoPaidUseCase_Factory implements Factory<SetWhoPaidUseCase> {
  private static final SetWhoPaidUseCase_Factory INSTANCE = new SetWhoPaidUseCase_Factory();

  @Override
  public SetWhoPaidUseCase get() {
    return newInstance();
  }

  public static SetWhoPaidUseCase_Factory create() {
    return INSTANCE;
  }

  public static SetWhoPaidUseCase newInstance() {
    return new SetWhoPaidUseCase();
  }
}
