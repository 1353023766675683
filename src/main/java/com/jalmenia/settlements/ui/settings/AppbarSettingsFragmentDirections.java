/*
 * Lists the navigation actions reachable from the app-bar settings screen. Only changePassword is
 * built here; every other method passes its arguments to the same-named static method on
 * MainGraphDirections and returns that result unchanged. The class holds no state and cannot be
 * instantiated.
 */
package com.jalmenia.settlements.ui.settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalmenia.settlements.MainGraphDirections;
import com.jalmenia.settlements.R;
import com.jalmenia.settlements.model.Currency;
import com.jalmenia.settlements.model.info.Info;

public class AppbarSettingsFragmentDirections {
  /**
   * Private so the class is used only through its static methods.
   */
  private AppbarSettingsFragmentDirections() {
  }

  @NonNull
  public static NavDirections changePassword() {
    // ActionOnlyNavDirections carries just the R.id.changePassword action id with an empty
    // argument bundle, so this navigation takes no data from the caller; it is the one action here
    // not routed through MainGraphDirections.
    return new ActionOnlyNavDirections(R.id.changePassword);
  }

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

  /**
   * Forwards to the same global action that GiftPremiumDialogFragmentDirections offers, so both
   * screens reach it through one definition in MainGraphDirections.
   */
  @NonNull
  public static NavDirections actionGlobalGiftPremiumDialogFragment() {
    return MainGraphDirections.actionGlobalGiftPremiumDialogFragment();
  }
}
