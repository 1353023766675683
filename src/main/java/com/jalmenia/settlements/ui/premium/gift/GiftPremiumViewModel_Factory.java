/*
 * Supplies GiftPremiumViewModel instances to Dagger; the view model takes no constructor
 * arguments, so one shared factory serves every create() call while each get() builds a fresh view
 * model.
 */
package com.jalmenia.settlements.ui.premium.gift;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GiftPremiumViewModel_Factory implements Factory<GiftPremiumViewModel> {
  private static final GiftPremiumViewModel_Factory INSTANCE = new GiftPremiumViewModel_Factory();

  @Override
  public GiftPremiumViewModel get() {
    return newInstance();
  }

  public static GiftPremiumViewModel_Factory create() {
    return INSTANCE;
  }

  public static GiftPremiumViewModel newInstance() {
    return new GiftPremiumViewModel();
  }
}
