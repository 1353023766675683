/*
 * Supplies GetGVirtualUserUseCase objects wired to a GVUserRepository. get() resolves the stored
 * provider and routes the result through newInstance, the same path code outside Dagger can call
 * directly.
 */
package com.jalmenia.settlements.interactor.group;

import com.jalmenia.settlements.repository.GVUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGVirtualUserUseCase_Factory implements Factory<GetGVirtualUserUseCase> {
  private final Provider<GVUserRepository> gvUserRepositoryProvider;

  public GetGVirtualUserUseCase_Factory(Provider<GVUserRepository> gvUserRepositoryProvider) {
    this.gvUserRepositoryProvider = gvUserRepositoryProvider;
  }

  @Override
  public GetGVirtualUserUseCase get() {
    return newInstance(gvUserRepositoryProvider.get());
  }

  public static GetGVirtualUserUseCase_Factory create(
      Provider<GVUserRepository> gvUserRepositoryProvider) {
    return new GetGVirtualUserUseCase_Factory(gvUserRepositoryProvider);
  }

  /**
   * Skips the Provider layer entirely: a caller that already holds a repository gets the same
   * construction that get() performs.
   */
  public static GetGVirtualUserUseCase newInstance(GVUserRepository gvUserRepository) {
    return new GetGVirtualUserUseCase(gvUserRepository);
  }
}
