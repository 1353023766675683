/*
 * Supplies GroupHistoryViewModelFactory_AssistedFactory objects to Dagger by holding two use-case
 * providers and forwarding them. The constructor or create stores the providers, and get hands
 * them to newInstance. The providers themselves are passed on, not resolved here, so use cases are
 * fetched only when the assisted factory's create runs.
 */
package com.jalmenia.settlements.ui.groups.history;

import com.jalmenia.settlements.interactor.group.DeleteGTransactionsUseCase;
import com.jalmenia.settlements.interactor.group.GetGroupHistoryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GroupHistoryViewModelFactory_AssistedFactory_Factory implements Factory<GroupHistoryViewModelFactory_AssistedFactory> {
  private final Provider<GetGroupHistoryUseCase> getGroupHistoryUseCaseProvider;

  private final Provider<DeleteGTransactionsUseCase> deleteGTransactionsUseCaseProvider;

  public GroupHistoryViewModelFactory_AssistedFactory_Factory(
      Provider<GetGroupHistoryUseCase> getGroupHistoryUseCaseProvider,
      Provider<DeleteGTransactionsUseCase> deleteGTransactionsUseCaseProvider) {
    this.getGroupHistoryUseCaseProvider = getGroupHistoryUseCaseProvider;
    this.deleteGTransactionsUseCaseProvider = deleteGTransactionsUseCaseProvider;
  }

  // Returns a new assisted factory on each call; nothing here caches it.
  @Override
  public GroupHistoryViewModelFactory_AssistedFactory get() {
    return newInstance(getGroupHistoryUseCaseProvider, deleteGTransactionsUseCaseProvider);
  }

  // Static equivalent of the constructor, for callers that hold the providers but do not call new.
  public static GroupHistoryViewModelFactory_AssistedFactory_Factory create(
      Provider<GetGroupHistoryUseCase> getGroupHistoryUseCaseProvider,
      Provider<DeleteGTransactionsUseCase> deleteGTransactionsUseCaseProvider) {
    return new GroupHistoryViewModelFactory_AssistedFactory_Factory(getGroupHistoryUseCaseProvider, deleteGTransactionsUseCaseProvider);
  }

  // Passes the providers through unchanged, in the order the assisted factory's @Inject
  // constructor expects.
  public static GroupHistoryViewModelFactory_AssistedFactory newInstance(
      Provider<GetGroupHistoryUseCase> getGroupHistoryUseCaseProvider,
      Provider<DeleteGTransactionsUseCase> deleteGTransactionsUseCaseProvider) {
    return new GroupHistoryViewModelFactory_AssistedFactory(getGroupHistoryUseCaseProvider, deleteGTransactionsUseCaseProvider);
  }
}
