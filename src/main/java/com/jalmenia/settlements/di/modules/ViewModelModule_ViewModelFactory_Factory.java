/*
 * Builds ViewModelModule.ViewModelFactory from a map that links each ViewModel class to the
 * Provider that creates it. get() pulls the map from its provider and constructs a fresh factory
 * around it on every call.
 */
package com.jalmenia.settlements.di.modules;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelModule_ViewModelFactory_Factory implements Factory<ViewModelModule.ViewModelFactory> {
  /**
   * Provider of the class-to-Provider map; the map is fetched only inside get(), not at
   * construction.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider;

  public ViewModelModule_ViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    this.viewModelsProvider = viewModelsProvider;
  }

  @Override
  public ViewModelModule.ViewModelFactory get() {
    return newInstance(viewModelsProvider.get());
  }

  public static ViewModelModule_ViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    return new ViewModelModule_ViewModelFactory_Factory(viewModelsProvider);
  }

  public static ViewModelModule.ViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
    return new ViewModelModule.ViewModelFactory(viewModels);
  }
}
