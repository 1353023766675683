/*
 * Supplies the navigation actions reachable from the gift-premium dialog. Each public static
 * method passes its arguments to the static method of the same name on MainGraphDirections and
 * returns that result unchanged. As a result, every action listed here is one defined for the
 * whole main graph rather than for this screen alone. The class holds no state and cannot be
 * instantiated.
 */
package com.jalmenia.settlements.ui.premium.gift;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.jalmenia.settlements.MainGraphDirections;
import com.jalmenia.settlements.model.Currency;
import com.jalmenia.settlements.model.info.Info;

public class GiftPremiumDialogFragmentDirections {
  /**
   * Private so the class is used only through its static methods.
   */
  private GiftPremiumDialogFragmentDirections() {
  }

  /**
   * A null id is passed through as is; how the resulting action treats it is up to
   * MainGraphDirections.SyncPVUser.
   */
  @NonNull
  public static MainGraphDirections.SyncPVUser syncPVUser(@Nullable String id) {
    return MainGraphDirections.syncPVUser(id);
  }

  @NonNull
  public static MainGraphDirections.SyncGroup syncGroup(long id) {
    return MainGraphDirections.syncGroup(id);
  }

  @NonNull
  public static NavDirections signInGraph() {
    return MainGraphDirections.signInGraph();
  }

  @NonNull
  public static MainGraphDirections.PickCurrency pickCurrency(@Nullable Currency selected) {
    return MainGraphDirections.pickCurrency(selected);
  }

  @NonNull
  public static MainGraphDirections.BuyPremium buyPremium() {
    return MainGraphDirections.buyPremium();
  }

  @NonNull
  public static NavDirections showIntro() {
    return MainGraphDirections.showIntro();
  }

  @NonNull
  public static NavDirections moveToMySettlements() {
    return MainGraphDirections.moveToMySettlements();
  }

  @NonNull
  public static MainGraphDirections.ViewPTransaction viewPTransaction() {
    return MainGraphDirections.viewPTransaction();
  }

  @NonNull
  public static MainGraphDirections.ViewGTransaction viewGTransaction() {
    return MainGraphDirections.viewGTransaction();
  }

  @NonNull
  public static MainGraphDirections.ViewGroup viewGroup(long id) {
    return MainGraphDirections.viewGroup(id);
  }

  /**
   * Unlike the id and currency arguments of the other methods, the list is marked non-null and
   * must always be supplied.
   */
  @NonNull
  public static MainGraphDirections.ViewInfoList viewInfoList(@NonNull Info.List list) {
    return MainGraphDirections.viewInfoList(list);
  }

  @NonNull
  public static NavDirections pickParticipant() {
    return MainGraphDirections.pickParticipant();
  }

  @NonNull
  public static MainGraphDirections.MoveToPUser moveToPUser() {
    return MainGraphDirections.moveToPUser();
  }

  @NonNull
  public static NavDirections actionGlobalGiftPremiumDialogFragment() {
    return MainGraphDirections.actionGlobalGiftPremiumDialogFragment();
  }
}
