/*
 * Joins two preference streams into one ExpenseSortOrderWithReversed value for collectors: the
 * expense sort order and whether that order is reversed.
 */
package com.jalmenia.settlements.interactor.epxense

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.model.ExpenseSortOrderWithReversed
import com.jalmenia.settlements.repository.Preferences
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetCurrentExpenseSortOrderWithReversedUseCase @Inject constructor(
    private val preferences: Preferences,
    private val errorBundleFactory: ErrorBundleFactory
) : ResultFlowUseCase<Unit, ExpenseSortOrderWithReversed>(errorBundleFactory) {

    /**
     * Emits once both preferences have a value, then again whenever either one changes.
     */
    override fun runActual(params: Unit): Flow<ExpenseSortOrderWithReversed> {
        // combine pairs the latest value of each flow, so a change to one re-emits it alongside
        // the other's current value; for example, flipping reversed from false to true re-emits
        // the unchanged sort order with true.
        return preferences.expenseSortOrder.combine(
            preferences.isExpenseSortOrderReversed
        ) { sortOrder, reversed ->
            ExpenseSortOrderWithReversed(sortOrder, reversed)
        }
    }
}
