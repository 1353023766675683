/*
 * Supplies DeleteGVUsersUseCase objects from three providers: a GVUserRepository, a
 * TransfersRepository and a ServiceRepository, in that constructor order. Nothing is resolved
 * until get runs. create stores the providers, and newInstance builds the use case directly from
 * objects the caller already holds.
 */
package com.jalmenia.settlements.interactor.group;

import com.jalmenia.settlements.repository.GVUserRepository;
import com.jalmenia.settlements.repository.ServiceRepository;
import com.jalmenia.settlements.repository.TransfersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class DeleteGVUsersUseCase_Factory implements Factory<DeleteGVUsersUseCase> {
  private final Provider<GVUserRepository> gvUserRepositoryProvider;

  /**
   * Supplies the TransfersRepository that becomes the second constructor argument, between the
   * user and service repositories.
   */
  private final Provider<TransfersRepository> gTransfersRepositoryProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  public DeleteGVUsersUseCase_Factory(Provider<GVUserRepository> gvUserRepositoryProvider,
      Provider<TransfersRepository> gTransfersRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider) {
    this.gvUserRepositoryProvider = gvUserRepositoryProvider;
    this.gTransfersRepositoryProvider = gTransfersRepositoryProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
  }

  @Override
  public DeleteGVUsersUseCase get() {
    return new DeleteGVUsersUseCase(
        gvUserRepositoryProvider.get(),
        gTransfersRepositoryProvider.get(),
        serviceRepositoryProvider.get());
  }

  public static DeleteGVUsersUseCase_Factory create(
      Provider<GVUserRepository> gvUserRepositoryProvider,
      Provider<TransfersRepository> gTransfersRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider) {
    return new DeleteGVUsersUseCase_Factory(
        gvUserRepositoryProvider,
        gTransfersRepositoryProvider,
        serviceRepositoryProvider);
  }

  /**
   * Builds the use case directly from resolved repositories; the order matches get.
   */
  public static DeleteGVUsersUseCase newInstance(
      GVUserRepository gvUserRepository,
      TransfersRepository gTransfersRepository,
      ServiceRepository serviceRepository) {
    return new DeleteGVUsersUseCase(
        gvUserRepository,
        gTransfersRepository,
        serviceRepository);
  }
}
