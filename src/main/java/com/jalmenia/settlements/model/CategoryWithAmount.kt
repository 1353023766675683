/*
 * Pairs a category with an amount in one currency and a flag saying whether it has transactions.
 */
package com.jalmenia.settlements.model

data class CategoryWithAmount(
    val category: PVCategory,
    val amount: Double,
    val currency: Currency,
    val hasTransactions: Boolean
)
