/*
 * Emits a live flag for whether to propose a gift: tutorial finished, premium not used, the
 * per-session show flag set, and the launch count on a five-step cycle.
 */
package com.jalmenia.settlements.interactor.app

import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.model.TutorialResult
import com.jalmenia.settlements.repository.Preferences
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class NeedToProposeGiftUseCase @Inject constructor(
    private val preferences: Preferences,
) : ResultFlowUseCase<Unit, Boolean>() {
    override fun runActual(params: Unit): Flow<Boolean> {
        // The stored tutorial value is used as an index into TutorialResult values, so an
        // out-of-range index throws; combine emits only after every source has emitted, then again
        // on each change.
        val premiumNotUsed = preferences.isPremiumUsed.combine(preferences.tutorialShownFlow) { premium, tutorialShown ->
            TutorialResult.values()[tutorialShown] == TutorialResult.FINISHED && !premium
        }.combine(preferences.needToShowProposeGiftThisTime) { premium, needToNote ->
            premium && needToNote
        }
        // Propose on the first launch and on every fifth one after it
        val isNotZeroLaunchCount = premiumNotUsed.combine(preferences.launchCount) { notUsed, review ->
            notUsed && (review - 1) % 5 == 0
        }
        // For example, launch count 6 gives (6 - 1) % 5 == 0, so true; 7 gives 1, and 0 gives -1,
        // both false.
        return isNotZeroLaunchCount
    }
}
