/*
 * Lists the navigation actions reachable from the change-password screen, for use with the
 * AndroidX Navigation controller. Every method forwards to the method of the same name on
 * MainGraphDirections and returns its result unchanged. All of these are therefore main-graph
 * actions, and any argument they need is checked and stored there.
 */
package com.jalmenia.settlements.ui.changepassword;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalmenia.settlements.MainGraphDirections;
import com.jalmenia.settlements.model.Currency;
import com.jalmenia.settlements.model.info.Info;

public class ChangePasswordFragmentDirections {
  /**
   * Private so the class only holds static factories and is never instantiated.
   */
  private ChangePasswordFragmentDirections() {
  }

  @NonNull
  public static MainGraphDirections.SyncPVUser syncPVUser(@NonNull String userId) {
    // The userId string is handed on as given; this class adds no check beyond the @NonNull
    // annotation.
    return MainGraphDirections.syncPVUser(userId);
  }

  @NonNull
  public static MainGraphDirections.SyncGroup syncGroup(long groupId) {
    // groupId is a primitive long, so unlike the String and object parameters it cannot be null.
    return MainGraphDirections.syncGroup(groupId);
  }

  @NonNull
  public static NavDirections signInGraph() {
    return MainGraphDirections.signInGraph();
  }

  @NonNull
  public static MainGraphDirections.PickCurrency pickCurrency(@NonNull Currency selectedCurrency) {
    return MainGraphDirections.pickCurrency(selectedCurrency);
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
  public static MainGraphDirections.ViewInfoList viewInfoList(@NonNull Info.List listType) {
    return MainGraphDirections.viewInfoList(listType);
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
