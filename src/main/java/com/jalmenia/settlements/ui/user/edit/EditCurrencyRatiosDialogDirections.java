/*
 * Lists the navigation actions reachable from the currency-ratios edit dialog. Each method calls
 * the MainGraphDirections method of the same name with the same arguments and returns its result
 * unchanged, so destinations and argument rules are all defined there.
 */
package com.jalmenia.settlements.ui.user.edit;

import androidx.navigation.NavDirections;

import com.jalmenia.settlements.MainGraphDirections;
import com.jalmenia.settlements.model.Currency;
import com.jalmenia.settlements.model.info.Info;

public class EditCurrencyRatiosDialogDirections {
    /**
     * Only static methods are offered, so no instance is ever needed.
     */
    private EditCurrencyRatiosDialogDirections() {
    }

    public static MainGraphDirections.SyncPVUser syncPVUser(String pvUserId) {
        return MainGraphDirections.syncPVUser(pvUserId);
    }

    public static MainGraphDirections.SyncGroup syncGroup(long groupId) {
        return MainGraphDirections.syncGroup(groupId);
    }

    /**
     * The return types mirror MainGraphDirections. Some actions give the plain NavDirections
     * interface, while others give the nested MainGraphDirections type declared for them, even
     * when they take no arguments.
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

    public static MainGraphDirections.ViewInfoList viewInfoList(Info.List src) {
        return MainGraphDirections.viewInfoList(src);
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
