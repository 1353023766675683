/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing): no Play Store and no real
 * billing service here. The client answers "unpaid": it connects, but no products and no purchases
 * exist, and a purchase flow ends with ITEM_UNAVAILABLE. It never reports a purchase.
 */
package com.android.billingclient.api;

/** No instance is ever made here: the stand-in has no products. */
public final class SkuDetails {
    private final String sku;
    private final String priceCurrencyCode;
    private final long priceAmountMicros;

    private SkuDetails(String sku, String priceCurrencyCode, long priceAmountMicros) {
        this.sku = sku;
        this.priceCurrencyCode = priceCurrencyCode;
        this.priceAmountMicros = priceAmountMicros;
    }

    public String getSku() {
        return sku;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }
}
