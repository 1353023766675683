/*
 * Builds GetWhoPaidInTransactionUseCase objects for Dagger from four dependencies: transfers,
 * group users, groups and group transactions. The providers are captured at construction and
 * resolved lazily. Each get() call pulls one value from every provider and creates a new use case.
 * create() is a static equivalent of the constructor. newInstance() builds the use case directly
 * from instances the caller supplies, without going through any provider.
 */
package com.jalmenia.settlements.interactor.group;

import com.jalmenia.settlements.repository.GTransactionRepository;
import com.jalmenia.settlements.repository.GVUserRepository;
import com.jalmenia.settlements.repository.GroupRepository;
import com.jalmenia.settlements.repository.TransfersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetWhoPaidInTransactionUseCase_Factory implements Factory<GetWhoPaidInTransactionUseCase> {
  /**
   * Listed first because the use case constructor takes the transfers repository as its first
   * argument. The field order mirrors that parameter order throughout this factory.
   */
  private final Provider<TransfersRepository> transfersRepositoryProvider;

  private final Provider<GVUserRepository> gvUserRepositoryProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  /**
   * Group transaction repository provider. It is passed last, after the group repository, in both
   * get() and newInstance().
   */
  private final Provider<GTransactionRepository> transactionsRepositoryProvider;

  public GetWhoPaidInTransactionUseCase_Factory(
      Provider<TransfersRepository> transfersRepositoryProvider,
      Provider<GVUserRepository> gvUserRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<GTransactionRepository> transactionsRepositoryProvider) {
    this.transfersRepositoryProvider = transfersRepositoryProvider;
    this.gvUserRepositoryProvider = gvUserRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.transactionsRepositoryProvider = transactionsRepositoryProvider;
  }

  @Override
  public GetWhoPaidInTransactionUseCase get() {
    // A new use case per call. All four providers are consulted each time, so their own bindings
    // decide whether the repositories are shared between instances.
    return new GetWhoPaidInTransactionUseCase(transfersRepositoryProvider.get(), gvUserRepositoryProvider.get(), groupRepositoryProvider.get(), transactionsRepositoryProvider.get());
  }

  public static GetWhoPaidInTransactionUseCase_Factory create(
      Provider<TransfersRepository> transfersRepositoryProvider,
      Provider<GVUserRepository> gvUserRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<GTransactionRepository> transactionsRepositoryProvider) {
    // Forwards the four providers unchanged to the constructor, in the same order.
    return new GetWhoPaidInTransactionUseCase_Factory(transfersRepositoryProvider, gvUserRepositoryProvider, groupRepositoryProvider, transactionsRepositoryProvider);
  }

  /** Proxies {@link GetWhoPaidInTransactionUseCase#GetWhoPaidInTransactionUseCase(TransfersRepository, GVUserRepository, GroupRepository, GTransactionRepository)}. */
  public static GetWhoPaidInTransactionUseCase newInstance(
      TransfersRepository transfersRepository,
      GVUserRepository gvUserRepository,
      GroupRepository groupRepository,
      GTransactionRepository transactionsRepository) {
    // Builds the use case from ready instances in transfers, user, group, transaction order.
    return new GetWhoPaidInTransactionUseCase(transfersRepository, gvUserRepository, groupRepository, transactionsRepository);
  }
}
