/*
 * Empty RewardedAdLoadCallback subclass that keeps all of its base class's behaviour.
 */
package com.jalmenia.settlements.ui

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class NextRewardedAdLoadCallback: RewardedAdLoadCallback()
