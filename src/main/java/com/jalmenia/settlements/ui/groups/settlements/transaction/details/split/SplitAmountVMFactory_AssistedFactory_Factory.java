/*
 * Supplies SplitAmountVMFactory_AssistedFactory instances through Dagger's Factory interface. It
 * holds the two use-case providers and passes them on unchanged, so no use case is created when
 * the assisted factory is built.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.details.split;

import com.jalmenia.settlements.interactor.group.SplitAmountUseCase;
import com.jalmenia.settlements.interactor.group.SplitInitialAmountUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplitAmountVMFactory_AssistedFactory_Factory implements Factory<SplitAmountVMFactory_AssistedFactory> {
  private final Provider<SplitInitialAmountUseCase> splitInitialAmountUseCaseProvider;

  private final Provider<SplitAmountUseCase> splitAmountUseCaseProvider;

  public SplitAmountVMFactory_AssistedFactory_Factory(
      Provider<SplitInitialAmountUseCase> splitInitialAmountUseCaseProvider,
      Provider<SplitAmountUseCase> splitAmountUseCaseProvider) {
    this.splitInitialAmountUseCaseProvider = splitInitialAmountUseCaseProvider;
    this.splitAmountUseCaseProvider = splitAmountUseCaseProvider;
  }

  @Override
  public SplitAmountVMFactory_AssistedFactory get() {
    // Each call builds a new assisted factory that shares the same two providers.
    return newInstance(splitInitialAmountUseCaseProvider, splitAmountUseCaseProvider);
  }

  /**
   * Static entry point that wraps the providers in a new Factory, which then produces assisted
   * factories on demand.
   */
  public static SplitAmountVMFactory_AssistedFactory_Factory create(
      Provider<SplitInitialAmountUseCase> splitInitialAmountUseCaseProvider,
      Provider<SplitAmountUseCase> splitAmountUseCaseProvider) {
    return new SplitAmountVMFactory_AssistedFactory_Factory(splitInitialAmountUseCaseProvider, splitAmountUseCaseProvider);
  }

  /**
   * Builds the assisted factory directly, with no Factory around it; get() delegates here so both
   * paths construct it the same way.
   */
  public static SplitAmountVMFactory_AssistedFactory newInstance(
      Provider<SplitInitialAmountUseCase> splitInitialAmountUseCaseProvider,
      Provider<SplitAmountUseCase> splitAmountUseCaseProvider) {
    return new SplitAmountVMFactory_AssistedFactory(splitInitialAmountUseCaseProvider, splitAmountUseCaseProvider);
  }
}
