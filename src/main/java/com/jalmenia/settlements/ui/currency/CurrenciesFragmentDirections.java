/*
 * Gives the currency-picking screen its navigation actions as static factory methods. Each method
 * delegates to its namesake on MainGraphDirections and passes its arguments through untouched. The
 * actions and their argument handling are therefore those the main graph defines, and this class
 * adds no logic of its own.
 */
package com.jalmenia.settlements.ui.currency;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalmenia.settlements.MainGraphDirections;
import com.jalmenia.settlements.model.Currency;
import com.jalmenia.settlements.model.info.Info;

public class CurrenciesFragmentDirections {
  /**
   * Private constructor, because only the static methods are meant to be used.
   */
  private CurrenciesFragmentDirections() {
  }

  @NonNull
  public static MainGraphDirections.SyncPVUser syncPVUser(@NonNull String userId) {
    return MainGraphDirections.syncPVUser(userId);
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
  public static MainGraphDirections.PickCurrency pickCurrency(@NonNull Currency selectedCurrency) {
    // The given currency is passed on unchanged; this class does no null check of its own despite
    // the @NonNull annotation.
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
    // listType is an Info.List value forwarded as is to build the info-list action.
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
