/*
 * Dagger Factory for InfoListViewModelFactory_AssistedFactory, which needs no dependencies.
 * create() therefore hands out one shared static INSTANCE, while get() still constructs a new
 * assisted factory on every call through newInstance().
 */
package com.jalmenia.settlements.ui.info.info_list;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InfoListViewModelFactory_AssistedFactory_Factory implements Factory<InfoListViewModelFactory_AssistedFactory> {
  private static final InfoListViewModelFactory_AssistedFactory_Factory INSTANCE = new InfoListViewModelFactory_AssistedFactory_Factory();

  @Override
  public InfoListViewModelFactory_AssistedFactory get() {
    return newInstance();
  }

  public static InfoListViewModelFactory_AssistedFactory_Factory create() {
    return INSTANCE;
  }

  public static InfoListViewModelFactory_AssistedFactory newInstance() {
    return new InfoListViewModelFactory_AssistedFactory();
  }
}
