/*
 * Names three orderings: by date, by balance, or shuffled.
 */
package com.jalmenia.settlements.model

enum class ExpenseSortOrder {
    BY_DATE,
    BY_BALANCE,
    SHUFFLED
}
