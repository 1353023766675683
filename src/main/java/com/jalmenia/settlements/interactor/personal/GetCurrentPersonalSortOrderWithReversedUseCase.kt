/*
 * Merges the personal sort order and its reversed flag into a single stream of
 * SortOrderWithReversed values, built from two separate Preferences flows.
 */
package com.jalmenia.settlements.interactor.personal

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.model.SortOrderWithReversed
import com.jalmenia.settlements.repository.Preferences

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetCurrentPersonalSortOrderWithReversedUseCase @Inject constructor(
    private val preferences: Preferences,
    private val errorBundleFactory: ErrorBundleFactory
) : ResultFlowUseCase<Unit, SortOrderWithReversed>(errorBundleFactory) {

    override fun runActual(params: Unit): Flow<SortOrderWithReversed> {
        // combine emits nothing until both flows have produced a value; after that, each change on
        // either side emits a new pair with the other flow's latest value.
        return preferences.personalSortOrder.combine(
            preferences.isPersonalSortOrderReversed
        ) { sortOrder, reversed ->
            SortOrderWithReversed(sortOrder, reversed)
        }
    }
}
