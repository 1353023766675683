/*
 * Stores the expense sort order a user picks, reading the current order and reversed flag from
 * preferences to decide whether to set a new order, flip the direction, or do nothing.
 */
package com.jalmenia.settlements.interactor.epxense

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.model.ExpenseSortOrder
import com.jalmenia.settlements.repository.Preferences
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class SaveExpenseSortOrderUseCase @Inject constructor(
    private val preferences: Preferences,
    private val errorBundleFactory: ErrorBundleFactory,
) : ResultUseCase<ExpenseSortOrder, Unit>(errorBundleFactory) {
    override suspend fun executeActual(params: ExpenseSortOrder) {
        val currentSortOrder = preferences.expenseSortOrder.first()
        // Shuffled has no direction, so picking it again changes nothing.
        if (params == ExpenseSortOrder.SHUFFLED && currentSortOrder == ExpenseSortOrder.SHUFFLED) {
            return
        }

        if (params == ExpenseSortOrder.SHUFFLED) {
            preferences.setExpenseSortOrder(params)
            return
        }

        // A different order is stored while the reversed flag is left as it was.
        if (currentSortOrder != params) {
            preferences.setExpenseSortOrder(params)
            return
        }

        // Selecting the current order again flips its direction
        val isSortOrderReversed = preferences.isExpenseSortOrderReversed.first()
        preferences.setExpenseSortOrderReversed(!isSortOrderReversed)
    }
}
