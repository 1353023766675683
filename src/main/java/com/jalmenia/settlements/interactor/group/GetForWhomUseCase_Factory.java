/*
 * Supplies GetForWhomUseCase objects, which take no dependencies.
 */
package com.jalmenia.settlements.interactor.group;

import dagger.internal.Factory;

@SuppressWarnings("WeakerAccess")
public final class GetForWhomUseCase_Factory implements Factory<GetForWhomUseCase> {
  /**
   * One shared factory is enough because it has no state; create returns it, while get still
   * builds a new use case every call.
   */
  private static final GetForWhomUseCase_Factory INSTANCE = new GetForWhomUseCase_Factory();

  @Override
  public GetForWhomUseCase get() {
    return new GetForWhomUseCase();
  }

  public static GetForWhomUseCase_Factory create() {
    return INSTANCE;
  }

  public static GetForWhomUseCase newInstance() {
    return new GetForWhomUseCase();
  }
}
