/*
 * Declares requests to show either a rewarded ad or an interstitial ad.
 */
package com.jalmenia.settlements.ui

interface AdManager {

    fun showRewardedAd()

    fun showInterstitialAd()
}
