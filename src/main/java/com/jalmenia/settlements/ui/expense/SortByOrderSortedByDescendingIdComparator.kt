/*
 * Orders ExpenseWithBalance items by expense id, largest first, by negating the ascending
 * comparison of the two ids.
 */
package com.jalmenia.settlements.ui.expense

import com.jalmenia.settlements.model.ExpenseWithBalance

class SortByOrderSortedByDescendingIdComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T) =
        compareValues((first as ExpenseWithBalance).expense.id, (second as ExpenseWithBalance).expense.id).unaryMinus()
}
