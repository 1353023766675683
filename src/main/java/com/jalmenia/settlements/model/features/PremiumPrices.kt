/*
 * Holds premium prices as strings for yearly, six-month and one-month plans.
 */
package com.jalmenia.settlements.model.features

data class PremiumPrices(
    val perMonthForYear: String,
    val forYearTotal: String,
    val perMonthForSixMonth: String,
    val forSixMonthTotal: String,
    val forOneMonth: String
)
