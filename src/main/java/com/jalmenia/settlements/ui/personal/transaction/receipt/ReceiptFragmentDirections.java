/*
 * Lists, under this destination's name, the global navigation actions of the main graph. Each
 * static method forwards its argument unchanged to the MainGraphDirections method of the same name
 * and returns that result as is, so behaviour and argument rules are defined entirely there. The
 * private constructor leaves only static use.
 */
package com.jalmenia.settlements.ui.personal.transaction.receipt;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.jalmenia.settlements.MainGraphDirections;
import com.jalmenia.settlements.model.Currency;
import com.jalmenia.settlements.model.info.Info;

public class ReceiptFragmentDirections {
  /**
   * Never called; the class holds only static forwarding methods.
   */
  private ReceiptFragmentDirections() {
  }

  @NonNull
  public static MainGraphDirections.SyncPVUser syncPVUser(@Nullable String userId) {
    return MainGraphDirections.syncPVUser(userId);
  }

  @NonNull
  public static MainGraphDirections.SyncGroup syncGroup(long groupId) {
    // groupId is a primitive long, so no null can reach the target action.
    return MainGraphDirections.syncGroup(groupId);
  }

  @NonNull
  public static NavDirections signInGraph() {
    return MainGraphDirections.signInGraph();
  }

  @NonNull
  public static MainGraphDirections.PickCurrency pickCurrency(@Nullable Currency selectedCurrency) {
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
  public static MainGraphDirections.ViewInfoList viewInfoList(@NonNull Info.List displayParams) {
    return MainGraphDirections.viewInfoList(displayParams);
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
    // Like the other parameterless actions, it returns a new result from MainGraphDirections on
    // each call.
    return MainGraphDirections.actionGlobalGiftPremiumDialogFragment();
  }
}
