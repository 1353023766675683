/*
 * Pairs a sort order with a flag telling whether to reverse it.
 */
package com.jalmenia.settlements.model

data class ExpenseSortOrderWithReversed(
    val expenseSortOrder: ExpenseSortOrder,
    val reversed: Boolean,
)
