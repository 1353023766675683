/*
 * Holds an optional date range alongside an optional ExpensesPeriod.
 */
package com.jalmenia.settlements.model

import java.util.Date

import kotlin.Pair

data class ExpenseDate(
    val datePeriod: Pair<Date, Date>?,
    val expensesPeriod: ExpensesPeriod?
)
