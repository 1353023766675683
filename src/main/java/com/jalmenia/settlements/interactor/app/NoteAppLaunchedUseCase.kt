/*
 * Records an app launch in Preferences each time it runs, taking no input and returning nothing.
 */
package com.jalmenia.settlements.interactor.app

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.repository.Preferences
import javax.inject.Inject

class NoteAppLaunchedUseCase @Inject constructor(
    private val preferences: Preferences,
    private val errorBundleFactory: ErrorBundleFactory,
) : ResultUseCase<Unit, Unit>(errorBundleFactory = errorBundleFactory) {
    override suspend fun executeActual(params: Unit) {
        preferences.noteAppLaunched()
    }
}
