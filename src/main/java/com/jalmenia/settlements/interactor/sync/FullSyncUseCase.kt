/*
 * Runs a full sync against the global repository in a fixed order: a sync, an expense export for
 * premium users only, a five-second pause, then a data import and an expense import.
 */
package com.jalmenia.settlements.interactor.sync

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.repository.GlobalRepository
import com.jalmenia.settlements.repository.Preferences

import javax.inject.Inject

import kotlinx.coroutines.delay

class FullSyncUseCase @Inject constructor(private val globalRepository: GlobalRepository,
                                          private val preferences: Preferences,
                                          private val errorBundleFactory: ErrorBundleFactory
) : ResultUseCase<Unit, Unit> (errorBundleFactory) {

    override suspend fun executeActual(params: Unit) {
        globalRepository.sync()

        if (preferences.isPremium())
            globalRepository.exportFullExpenseData()

        // Suspends 5000 ms before the imports; an exception from any earlier call skips every
        // later step.
        delay(5000)

        globalRepository.importFullData()
        globalRepository.importFullExpense()
    }
}
