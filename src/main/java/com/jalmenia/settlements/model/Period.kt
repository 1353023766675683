package com.jalmenia.settlements.model

/**
 * Holds a count and a PeriodType; both must be given, as neither has a default.
 */
data class Period(
        val count: Int,
        val type: PeriodType)
