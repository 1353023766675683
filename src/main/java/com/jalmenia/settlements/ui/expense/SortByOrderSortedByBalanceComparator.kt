/*
 * Orders ExpenseWithBalance items by balance, ascending. Any other element type fails the cast
 * inside compare.
 */
package com.jalmenia.settlements.ui.expense

import com.jalmenia.settlements.model.ExpenseWithBalance

class SortByOrderSortedByBalanceComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T) =
        compareValues((first as ExpenseWithBalance).balance, (second as ExpenseWithBalance).balance)
}
