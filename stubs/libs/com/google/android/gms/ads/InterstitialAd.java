/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): no ad service here.
 * Nothing loads: each load fails through its callback with ERROR_CODE_NO_FILL, so no ad is shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Fails at once: the listener set at this time, if any, gets onAdFailedToLoad(ERROR_CODE_NO_FILL). */
    public void loadAd(AdRequest adRequest) {
        if (adListener != null) {
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    public boolean isLoaded() {
        return false;
    }

    /** Nothing was loaded, so nothing is shown. */
    public void show() {
    }
}
