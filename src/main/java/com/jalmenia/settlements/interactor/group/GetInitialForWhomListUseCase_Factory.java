/*
 * Supplies GetInitialForWhomListUseCase objects backed by a GVUserRepository. get() resolves the
 * stored provider once per call and passes the repository to newInstance, which invokes the use
 * case constructor.
 */
package com.jalmenia.settlements.interactor.group;

import com.jalmenia.settlements.repository.GVUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetInitialForWhomListUseCase_Factory implements Factory<GetInitialForWhomListUseCase> {
  /**
   * This is the use case's only dependency, and the factory reads it again on every get().
   */
  private final Provider<GVUserRepository> userRepositoryProvider;

  public GetInitialForWhomListUseCase_Factory(Provider<GVUserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetInitialForWhomListUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static GetInitialForWhomListUseCase_Factory create(
      Provider<GVUserRepository> userRepositoryProvider) {
    return new GetInitialForWhomListUseCase_Factory(userRepositoryProvider);
  }

  public static GetInitialForWhomListUseCase newInstance(GVUserRepository userRepository) {
    return new GetInitialForWhomListUseCase(userRepository);
  }
}
