/*
 * Supplies GetTransactionsWithTransfersUseCase objects for Dagger, combining a group repository, a
 * transfers repository and a group user repository. The constructor and the static create() only
 * keep the three providers. Each get() call then asks every provider for a value and builds a
 * fresh use case from them. newInstance() offers the same construction to code that already holds
 * the repositories, so no provider lookup happens.
 */
package com.jalmenia.settlements.interactor.group;

import com.jalmenia.settlements.repository.GVUserRepository;
import com.jalmenia.settlements.repository.GroupRepository;
import com.jalmenia.settlements.repository.TransfersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTransactionsWithTransfersUseCase_Factory implements Factory<GetTransactionsWithTransfersUseCase> {
  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<TransfersRepository> transfersRepositoryProvider;

  private final Provider<GVUserRepository> gvUserRepositoryProvider;

  public GetTransactionsWithTransfersUseCase_Factory(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<TransfersRepository> transfersRepositoryProvider,
      Provider<GVUserRepository> gvUserRepositoryProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.transfersRepositoryProvider = transfersRepositoryProvider;
    this.gvUserRepositoryProvider = gvUserRepositoryProvider;
  }

  @Override
  public GetTransactionsWithTransfersUseCase get() {
    // The argument order here (group, transfers, user repository) differs from the order of the
    // imports. It must follow the use case constructor, not alphabetical or field-declaration
    // habits.
    return new GetTransactionsWithTransfersUseCase(groupRepositoryProvider.get(), transfersRepositoryProvider.get(), gvUserRepositoryProvider.get());
  }

  public static GetTransactionsWithTransfersUseCase_Factory create(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<TransfersRepository> transfersRepositoryProvider,
      Provider<GVUserRepository> gvUserRepositoryProvider) {
    // Thin static wrapper that keeps provider order identical to the constructor's.
    return new GetTransactionsWithTransfersUseCase_Factory(groupRepositoryProvider, transfersRepositoryProvider, gvUserRepositoryProvider);
  }

  /** Proxies {@link GetTransactionsWithTransfersUseCase#GetTransactionsWithTransfersUseCase(GroupRepository, TransfersRepository, GVUserRepository)}. */
  public static GetTransactionsWithTransfersUseCase newInstance(
      GroupRepository groupRepository,
      TransfersRepository transfersRepository,
      GVUserRepository gvUserRepository) {
    // Direct construction without providers, with the same parameter order as get().
    return new GetTransactionsWithTransfersUseCase(groupRepository, transfersRepository, gvUserRepository);
  }
}
