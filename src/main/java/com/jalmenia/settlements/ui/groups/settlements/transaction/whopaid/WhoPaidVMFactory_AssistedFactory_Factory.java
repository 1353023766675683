/*
 * Dagger Factory that produces WhoPaidVMFactory_AssistedFactory instances from three use-case
 * Providers. The static create builds this Factory, and get() calls newInstance. newInstance
 * passes the Providers themselves, not resolved use cases, into the assisted factory's
 * constructor, so resolution waits until that factory's create runs.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.whopaid;

import com.jalmenia.settlements.interactor.group.GetInitialWhoPaidListUseCase;
import com.jalmenia.settlements.interactor.group.GetWhoPaidInTransactionUseCase;
import com.jalmenia.settlements.interactor.group.SetWhoPaidUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WhoPaidVMFactory_AssistedFactory_Factory implements Factory<WhoPaidVMFactory_AssistedFactory> {
  /**
   * Held for the Factory's lifetime and shared by every assisted factory that get() returns.
   */
  private final Provider<GetInitialWhoPaidListUseCase> getInitialWhoPaidListUseCaseProvider;

  private final Provider<GetWhoPaidInTransactionUseCase> getWhoPaidInTransactionUseCaseProvider;

  private final Provider<SetWhoPaidUseCase> setWhoPaidUseCaseProvider;

  public WhoPaidVMFactory_AssistedFactory_Factory(
      Provider<GetInitialWhoPaidListUseCase> getInitialWhoPaidListUseCaseProvider,
      Provider<GetWhoPaidInTransactionUseCase> getWhoPaidInTransactionUseCaseProvider,
      Provider<SetWhoPaidUseCase> setWhoPaidUseCaseProvider) {
    this.getInitialWhoPaidListUseCaseProvider = getInitialWhoPaidListUseCaseProvider;
    this.getWhoPaidInTransactionUseCaseProvider = getWhoPaidInTransactionUseCaseProvider;
    this.setWhoPaidUseCaseProvider = setWhoPaidUseCaseProvider;
  }

  @Override
  public WhoPaidVMFactory_AssistedFactory get() {
    // Constructs a new assisted factory on every call. Nothing is cached here, so two calls return
    // distinct objects that share the same three Providers.
    return newInstance(getInitialWhoPaidListUseCaseProvider, getWhoPaidInTransactionUseCaseProvider, setWhoPaidUseCaseProvider);
  }

  public static WhoPaidVMFactory_AssistedFactory_Factory create(
      Provider<GetInitialWhoPaidListUseCase> getInitialWhoPaidListUseCaseProvider,
      Provider<GetWhoPaidInTransactionUseCase> getWhoPaidInTransactionUseCaseProvider,
      Provider<SetWhoPaidUseCase> setWhoPaidUseCaseProvider) {
    return new WhoPaidVMFactory_AssistedFactory_Factory(getInitialWhoPaidListUseCaseProvider, getWhoPaidInTransactionUseCaseProvider, setWhoPaidUseCaseProvider);
  }

  /**
   * Static so code holding the Providers can build the assisted factory without creating this
   * Factory first.
   */
  public static WhoPaidVMFactory_AssistedFactory newInstance(
      Provider<GetInitialWhoPaidListUseCase> getInitialWhoPaidListUseCaseProvider,
      Provider<GetWhoPaidInTransactionUseCase> getWhoPaidInTransactionUseCaseProvider,
      Provider<SetWhoPaidUseCase> setWhoPaidUseCaseProvider) {
    return new WhoPaidVMFactory_AssistedFactory(getInitialWhoPaidListUseCaseProvider, getWhoPaidInTransactionUseCaseProvider, setWhoPaidUseCaseProvider);
  }
}
