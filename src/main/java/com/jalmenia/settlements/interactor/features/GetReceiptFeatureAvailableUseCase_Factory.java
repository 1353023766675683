/*
 * Supplies GetReceiptFeatureAvailableUseCase objects to Dagger, combining a Preferences value and
 * an ErrorBundleFactory taken from providers stored at construction. No dependency is looked up
 * before get, so the factory can be created while the graph is still being wired.
 */
package com.jalmenia.settlements.interactor.features;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetReceiptFeatureAvailableUseCase_Factory implements Factory<GetReceiptFeatureAvailableUseCase> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  public GetReceiptFeatureAvailableUseCase_Factory(
      Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public GetReceiptFeatureAvailableUseCase get() {
    // Preferences is requested first, then the error bundle factory; if either provider throws, no
    // use case is built and the exception reaches the caller of get.
    return new GetReceiptFeatureAvailableUseCase(
        preferencesProvider.get(), errorBundleFactoryProvider.get());
  }

  public static GetReceiptFeatureAvailableUseCase_Factory create(
      Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new GetReceiptFeatureAvailableUseCase_Factory(preferencesProvider, errorBundleFactoryProvider);
  }

  public static GetReceiptFeatureAvailableUseCase newInstance(
      Preferences preferences, ErrorBundleFactory errorBundleFactory) {
    return new GetReceiptFeatureAvailableUseCase(preferences, errorBundleFactory);
  }
}
