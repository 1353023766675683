/*
 * Exposes the app-wide navigation actions of MainGraphDirections from the split-amount screen.
 * Each method passes its arguments straight through and returns exactly what the matching
 * MainGraphDirections method returns. The class holds no state and cannot be instantiated, so only
 * its static methods are used.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.details.split;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.jalmenia.settlements.MainGraphDirections;
import com.jalmenia.settlements.model.Currency;
import com.jalmenia.settlements.model.info.Info;

public class SplitAmountFragmentDirections {
  /**
   * The private constructor blocks instantiation, since the class holds only static forwarding
   * methods.
   */
  private SplitAmountFragmentDirections() {
  }

  @NonNull
  public static MainGraphDirections.SyncPVUser syncPVUser(@NonNull String id) {
    return MainGraphDirections.syncPVUser(id);
  }

  @NonNull
  public static MainGraphDirections.SyncGroup syncGroup(long groupId) {
    return MainGraphDirections.syncGroup(groupId);
  }

  @NonNull
  public static NavDirections signInGraph() {
    return MainGraphDirections.signInGraph();
  }

  @NonNull
  public static MainGraphDirections.PickCurrency pickCurrency(@Nullable Currency currency) {
    return MainGraphDirections.pickCurrency(currency);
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
  public static MainGraphDirections.ViewGroup viewGroup(long groupId) {
    return MainGraphDirections.viewGroup(groupId);
  }

  @NonNull
  public static MainGraphDirections.ViewInfoList viewInfoList(@NonNull Info.List infoList) {
    return MainGraphDirections.viewInfoList(infoList);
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
