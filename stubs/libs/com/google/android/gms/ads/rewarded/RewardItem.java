/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): no ad service here.
 * Nothing loads: each load fails through its callback with ERROR_CODE_NO_FILL, so no ad is shown.
 */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
