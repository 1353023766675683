/*
 * Offers the info screen's outgoing navigation actions as static methods. Each one passes its
 * arguments unchanged to the matching MainGraphDirections method and returns that result, so the
 * actions and their action ids are defined by the main graph rather than here.
 */
package com.jalmenia.settlements.ui.info;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalmenia.settlements.MainGraphDirections;
import com.jalmenia.settlements.model.Currency;
import com.jalmenia.settlements.model.info.Info;

public class InfoFragmentDirections {
  /**
   * Private so the class only holds static methods and is never instantiated.
   */
  private InfoFragmentDirections() {
  }

  @NonNull
  public static MainGraphDirections.SyncPVUser syncPVUser(String pvUserId) {
    return MainGraphDirections.syncPVUser(pvUserId);
  }

  @NonNull
  public static MainGraphDirections.SyncGroup syncGroup(long groupId) {
    return MainGraphDirections.syncGroup(groupId);
  }

  /**
   * Actions that take no arguments come back as plain NavDirections rather than as a named
   * subclass.
   */
  public static NavDirections signInGraph() {
    return MainGraphDirections.signInGraph();
  }

  @NonNull
  public static MainGraphDirections.PickCurrency pickCurrency(@NonNull Currency currencyToSelect) {
    return MainGraphDirections.pickCurrency(currencyToSelect);
  }

  @NonNull
  public static MainGraphDirections.BuyPremium buyPremium() {
    return MainGraphDirections.buyPremium();
  }

  public static NavDirections showIntro() {
    return MainGraphDirections.showIntro();
  }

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
  public static MainGraphDirections.ViewGroup viewGroup(long groupId) {
    return MainGraphDirections.viewGroup(groupId);
  }

  @NonNull
  public static MainGraphDirections.ViewInfoList viewInfoList(@NonNull Info.List infoList) {
    // Returns the main graph's ViewInfoList type, which is a different type from
    // InfoListFragmentDirections.ViewInfoList even though both take an Info.List.
    return MainGraphDirections.viewInfoList(infoList);
  }

  public static NavDirections pickParticipant() {
    return MainGraphDirections.pickParticipant();
  }

  @NonNull
  public static MainGraphDirections.MoveToPUser moveToPUser() {
    return MainGraphDirections.moveToPUser();
  }

  public static NavDirections actionGlobalGiftPremiumDialogFragment() {
    return MainGraphDirections.actionGlobalGiftPremiumDialogFragment();
  }
}
