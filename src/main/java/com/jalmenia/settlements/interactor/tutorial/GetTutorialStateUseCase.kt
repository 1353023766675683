/*
 * Streams the stored tutorial state as TutorialResult values by turning each int from the
 * preferences flow into an enum constant by ordinal.
 */
package com.jalmenia.settlements.interactor.tutorial

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.model.TutorialResult
import com.jalmenia.settlements.repository.Preferences

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetTutorialStateUseCase @Inject constructor(private val preferences: Preferences,
                                                  private val errorBundleFactory: ErrorBundleFactory
) : ResultFlowUseCase<Unit, TutorialResult>(errorBundleFactory) {

    /**
     * Index 0 gives the first declared constant. A stored value out of range throws inside map,
     * and reordering the constants changes what saved values mean.
     */
    override fun runActual(params: Unit): Flow<TutorialResult> =
            preferences.tutorialShownFlow.map { value -> TutorialResult.values()[value] }
}
