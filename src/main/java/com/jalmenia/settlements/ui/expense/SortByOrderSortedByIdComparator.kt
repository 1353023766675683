/*
 * Orders ExpenseWithBalance items by expense id, ascending. compareValues ranks null below any
 * non-null value.
 */
package com.jalmenia.settlements.ui.expense

import com.jalmenia.settlements.model.ExpenseWithBalance

class SortByOrderSortedByIdComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T) = compareValues((first as ExpenseWithBalance).expense.id, (second as ExpenseWithBalance).expense.id)
}
