/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): no ad service here.
 * Nothing loads: each load fails through its callback with ERROR_CODE_NO_FILL, so no ad is shown.
 */
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdCallback {
    public static final int ERROR_CODE_NOT_READY = 2;

    public abstract void onUserEarnedReward(RewardItem reward);

    public void onRewardedAdClosed() {
    }

    public void onRewardedAdFailedToShow(int errorCode) {
    }
}
