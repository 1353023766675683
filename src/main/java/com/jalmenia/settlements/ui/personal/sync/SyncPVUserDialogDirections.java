/*
 * Gives the sync dialog its outgoing navigation actions, each a static method that forwards to the
 * matching MainGraphDirections method with its arguments unchanged. The class keeps no state, so
 * the results depend only on the arguments and on MainGraphDirections.
 */
package com.jalmenia.settlements.ui.personal.sync;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.jalmenia.settlements.MainGraphDirections;
import com.jalmenia.settlements.model.Currency;
import com.jalmenia.settlements.model.info.Info;

public class SyncPVUserDialogDirections {
  /**
   * Private constructor; the class is only a holder for static methods.
   */
  private SyncPVUserDialogDirections() {
  }

  /**
   * The non-null sync code is handed on as is; this method adds no null check of its own.
   */
  @NonNull
  public static MainGraphDirections.SyncPVUser syncPVUser(@NonNull String syncCode) {
    return MainGraphDirections.syncPVUser(syncCode);
  }

  /**
   * The group id is passed through unchanged.
   */
  @NonNull
  public static MainGraphDirections.SyncGroup syncGroup(long groupId) {
    return MainGraphDirections.syncGroup(groupId);
  }

  public static NavDirections signInGraph() {
    return MainGraphDirections.signInGraph();
  }

  /**
   * A null currency is allowed and forwarded unchanged.
   */
  @NonNull
  public static MainGraphDirections.PickCurrency pickCurrency(@Nullable Currency current) {
    return MainGraphDirections.pickCurrency(current);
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
  public static MainGraphDirections.ViewInfoList viewInfoList(Info.List listId) {
    return MainGraphDirections.viewInfoList(listId);
  }

  public static NavDirections pickParticipant() {
    return MainGraphDirections.pickParticipant();
  }

  @NonNull
  public static MainGraphDirections.MoveToPUser moveToPUser() {
    return MainGraphDirections.moveToPUser();
  }

  /**
   * Returns a plain NavDirections rather than a typed action, as the main graph method does.
   */
  public static NavDirections actionGlobalGiftPremiumDialogFragment() {
    return MainGraphDirections.actionGlobalGiftPremiumDialogFragment();
  }
}
