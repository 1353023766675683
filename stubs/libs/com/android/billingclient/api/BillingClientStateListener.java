/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing): no Play Store and no real
 * billing service here. The client answers "unpaid": it connects, but no products and no purchases
 * exist, and a purchase flow ends with ITEM_UNAVAILABLE. It never reports a purchase.
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
