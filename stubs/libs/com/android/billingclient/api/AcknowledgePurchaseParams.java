/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing): no Play Store and no real
 * billing service here. The client answers "unpaid": it connects, but no products and no purchases
 * exist, and a purchase flow ends with ITEM_UNAVAILABLE. It never reports a purchase.
 */
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
    private final String purchaseToken;

    private AcknowledgePurchaseParams(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String purchaseToken;

        private Builder() {
        }

        public Builder setPurchaseToken(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public AcknowledgePurchaseParams build() {
            return new AcknowledgePurchaseParams(purchaseToken);
        }
    }
}
