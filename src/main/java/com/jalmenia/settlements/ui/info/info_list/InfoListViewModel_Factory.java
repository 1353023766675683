/*
 * Dagger Factory for InfoListViewModel. Unlike the assisted factories, it resolves its Info.List
 * on each get() by calling itemsProvider.get() and passes that value to a new InfoListViewModel.
 * create() wraps a Provider, and newInstance() takes the list directly.
 */
package com.jalmenia.settlements.ui.info.info_list;

import com.jalmenia.settlements.model.info.Info;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoListViewModel_Factory implements Factory<InfoListViewModel> {
  private final Provider<Info.List> itemsProvider;

  public InfoListViewModel_Factory(Provider<Info.List> itemsProvider) {
    this.itemsProvider = itemsProvider;
  }

  @Override
  public InfoListViewModel get() {
    return newInstance(itemsProvider.get());
  }

  public static InfoListViewModel_Factory create(Provider<Info.List> itemsProvider) {
    return new InfoListViewModel_Factory(itemsProvider);
  }

  public static InfoListViewModel newInstance(Info.List items) {
    return new InfoListViewModel(items);
  }
}
