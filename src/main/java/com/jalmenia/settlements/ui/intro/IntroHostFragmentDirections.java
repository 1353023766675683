/*
 * Hands out navigation directions for the intro host screen by forwarding every static call, with
 * its argument unchanged, to the matching factory on MainGraphDirections and returning that
 * result. The class holds no state and cannot be instantiated, so callers use only the static
 * methods. Parameters such as a user id string, a group id, a selected currency or an info list
 * are passed straight through; any checking or defaults belong to MainGraphDirections.
 */
package com.jalmenia.settlements.ui.intro;

import androidx.navigation.NavDirections;

import com.jalmenia.settlements.MainGraphDirections;
import com.jalmenia.settlements.model.Currency;
import com.jalmenia.settlements.model.info.Info;

public class IntroHostFragmentDirections {
  private IntroHostFragmentDirections() {
  }

  public static MainGraphDirections.SyncPVUser syncPVUser(String pvUserId) {
    return MainGraphDirections.syncPVUser(pvUserId);
  }

  public static MainGraphDirections.SyncGroup syncGroup(long groupId) {
    return MainGraphDirections.syncGroup(groupId);
  }

  /**
   * Typed as plain NavDirections, so callers get no setters for adding arguments; showIntro,
   * moveToMySettlements, pickParticipant and the gift action share this shape.
   */
  public static NavDirections signInGraph() {
    return MainGraphDirections.signInGraph();
  }

  public static MainGraphDirections.PickCurrency pickCurrency(Currency selected) {
    return MainGraphDirections.pickCurrency(selected);
  }

  public static MainGraphDirections.BuyPremium buyPremium() {
    return MainGraphDirections.buyPremium();
  }

  public static NavDirections showIntro() {
    return MainGraphDirections.showIntro();
  }

  public static NavDirections moveToMySettlements() {
    return MainGraphDirections.moveToMySettlements();
  }

  public static MainGraphDirections.ViewPTransaction viewPTransaction() {
    return MainGraphDirections.viewPTransaction();
  }

  public static MainGraphDirections.ViewGTransaction viewGTransaction() {
    return MainGraphDirections.viewGTransaction();
  }

  public static MainGraphDirections.ViewGroup viewGroup(long groupId) {
    return MainGraphDirections.viewGroup(groupId);
  }

  public static MainGraphDirections.ViewInfoList viewInfoList(Info.List infoList) {
    return MainGraphDirections.viewInfoList(infoList);
  }

  public static NavDirections pickParticipant() {
    return MainGraphDirections.pickParticipant();
  }

  public static MainGraphDirections.MoveToPUser moveToPUser() {
    return MainGraphDirections.moveToPUser();
  }

  public static NavDirections actionGlobalGiftPremiumDialogFragment() {
    return MainGraphDirections.actionGlobalGiftPremiumDialogFragment();
  }
}
