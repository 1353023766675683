/*
 * Implements GroupHistoryViewModelFactory.Creator by pairing ids known only at run time with use
 * cases taken from injected providers. Dagger builds it through the @Inject constructor. Each
 * create call asks both providers for an instance at that moment and passes them, with userId and
 * groupId, to a new GroupHistoryViewModelFactory.
 */
package com.jalmenia.settlements.ui.groups.history;

import com.jalmenia.settlements.interactor.group.DeleteGTransactionsUseCase;
import com.jalmenia.settlements.interactor.group.GetGroupHistoryUseCase;

import javax.inject.Inject;
import javax.inject.Provider;

public final class GroupHistoryViewModelFactory_AssistedFactory implements GroupHistoryViewModelFactory.Creator {
  private final Provider<GetGroupHistoryUseCase> getGroupHistoryUseCase;

  private final Provider<DeleteGTransactionsUseCase> deleteGTransactionsUseCase;

  @Inject
  public GroupHistoryViewModelFactory_AssistedFactory(
      Provider<GetGroupHistoryUseCase> getGroupHistoryUseCase,
      Provider<DeleteGTransactionsUseCase> deleteGTransactionsUseCase) {
    this.getGroupHistoryUseCase = getGroupHistoryUseCase;
    this.deleteGTransactionsUseCase = deleteGTransactionsUseCase;
  }

  @Override
  public GroupHistoryViewModelFactory create(long userId, long groupId) {
    return new GroupHistoryViewModelFactory(userId, groupId, getGroupHistoryUseCase.get(), deleteGTransactionsUseCase.get());
  }
}
