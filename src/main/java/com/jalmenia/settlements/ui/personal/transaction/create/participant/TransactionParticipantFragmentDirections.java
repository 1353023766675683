/*
 * Gives code that works from this fragment access to navigation actions declared on
 * MainGraphDirections. Each static method forwards its arguments unchanged to the
 * MainGraphDirections method of the same name and returns that object as it is. No state is kept
 * and call order does not matter. The class adds no actions of its own, so when an action's
 * arguments change in MainGraphDirections, these signatures must change with it.
 */
package com.jalmenia.settlements.ui.personal.transaction.create.participant;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalmenia.settlements.MainGraphDirections;
import com.jalmenia.settlements.model.Currency;
import com.jalmenia.settlements.model.info.Info;

public class TransactionParticipantFragmentDirections {
  /**
   * Private, so the class is only a holder of static factory methods and is never instantiated.
   */
  private TransactionParticipantFragmentDirections() {
  }

  @NonNull
  public static MainGraphDirections.SyncPVUser syncPVUser(@NonNull String puserUid) {
    return MainGraphDirections.syncPVUser(puserUid);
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
  public static MainGraphDirections.PickCurrency pickCurrency(@NonNull Currency currency) {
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

  /**
   * Returns the plain NavDirections type rather than a named subclass, so callers get no setters
   * for adding arguments to this action.
   */
  @NonNull
  public static NavDirections actionGlobalGiftPremiumDialogFragment() {
    return MainGraphDirections.actionGlobalGiftPremiumDialogFragment();
  }
}
