/*
 * Implements InfoListViewModelFactory.Creator by wrapping the given Info.List in a new
 * InfoListViewModelFactory on each create(). The empty @Inject constructor lets Dagger build it
 * with no dependencies.
 */
package com.jalmenia.settlements.ui.info.info_list;

import com.jalmenia.settlements.model.info.Info;

import javax.inject.Inject;

public final class InfoListViewModelFactory_AssistedFactory implements InfoListViewModelFactory.Creator {
  @Inject
  public InfoListViewModelFactory_AssistedFactory() {
  }

  @Override
  public InfoListViewModelFactory create(Info.List items) {
    return new InfoListViewModelFactory(items);
  }
}
