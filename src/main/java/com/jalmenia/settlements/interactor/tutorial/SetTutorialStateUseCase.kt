/*
 * Stores a tutorial state as an int in preferences, which GetTutorialStateUseCase reads back as a
 * TutorialResult ordinal.
 */
package com.jalmenia.settlements.interactor.tutorial

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.repository.Preferences

import javax.inject.Inject

class SetTutorialStateUseCase @Inject constructor(private val preferences: Preferences,
                                                  private val errorBundleFactory: ErrorBundleFactory
) : ResultUseCase<Int, Unit>(errorBundleFactory) {

    /**
     * Pass an ordinal within TutorialResult's range, or the reading flow fails.
     */
    override suspend fun executeActual(params: Int) {
        preferences.setTutorialShown(params)
    }
}
