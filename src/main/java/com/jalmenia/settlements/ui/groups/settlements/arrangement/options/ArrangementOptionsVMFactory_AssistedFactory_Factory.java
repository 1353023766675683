/*
 * Supplies ArrangementOptionsVMFactory_AssistedFactory through Dagger's Factory interface. It
 * holds the two use case providers and, on each get, passes the providers themselves into a new
 * assisted factory. Use case values are therefore not resolved here; they are resolved only when
 * that factory's create runs.
 */
package com.jalmenia.settlements.ui.groups.settlements.arrangement.options;

import com.jalmenia.settlements.interactor.group.GetGVirtualUserUseCase;
import com.jalmenia.settlements.interactor.personal.user.GetPMyselfUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArrangementOptionsVMFactory_AssistedFactory_Factory implements Factory<ArrangementOptionsVMFactory_AssistedFactory> {
  private final Provider<GetPMyselfUseCase> getPMyselfUseCaseProvider;

  private final Provider<GetGVirtualUserUseCase> getGVirtualUserUseCaseProvider;

  public ArrangementOptionsVMFactory_AssistedFactory_Factory(
      Provider<GetPMyselfUseCase> getPMyselfUseCaseProvider,
      Provider<GetGVirtualUserUseCase> getGVirtualUserUseCaseProvider) {
    this.getPMyselfUseCaseProvider = getPMyselfUseCaseProvider;
    this.getGVirtualUserUseCaseProvider = getGVirtualUserUseCaseProvider;
  }

  @Override
  public ArrangementOptionsVMFactory_AssistedFactory get() {
    // Nothing is cached, so two calls to get return two distinct assisted factories that share the
    // same providers.
    return newInstance(getPMyselfUseCaseProvider, getGVirtualUserUseCaseProvider);
  }

  /**
   * Static entry point equivalent to the constructor; it returns this Factory wrapper rather than
   * the assisted factory itself.
   */
  public static ArrangementOptionsVMFactory_AssistedFactory_Factory create(
      Provider<GetPMyselfUseCase> getPMyselfUseCaseProvider,
      Provider<GetGVirtualUserUseCase> getGVirtualUserUseCaseProvider) {
    return new ArrangementOptionsVMFactory_AssistedFactory_Factory(getPMyselfUseCaseProvider, getGVirtualUserUseCaseProvider);
  }

  /**
   * Builds the assisted factory straight from the providers with no wrapper; get delegates here.
   */
  public static ArrangementOptionsVMFactory_AssistedFactory newInstance(
      Provider<GetPMyselfUseCase> getPMyselfUseCase, Provider<GetGVirtualUserUseCase> getGVirtualUserUseCase) {
    return new ArrangementOptionsVMFactory_AssistedFactory(getPMyselfUseCase, getGVirtualUserUseCase);
  }
}
