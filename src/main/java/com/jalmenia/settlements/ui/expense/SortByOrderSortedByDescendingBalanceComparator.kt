/*
 * Orders ExpenseWithBalance items by balance, descending, by swapping the arguments passed to
 * compareValues. Other element types fail the cast.
 */
package com.jalmenia.settlements.ui.expense

import com.jalmenia.settlements.model.ExpenseWithBalance

class SortByOrderSortedByDescendingBalanceComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T) =
        compareValues((second as ExpenseWithBalance).balance, (first as ExpenseWithBalance).balance)
}
