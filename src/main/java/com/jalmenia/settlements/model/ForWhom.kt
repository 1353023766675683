/*
 * Holds one user's amount and currency with a checked flag; isManuallySet defaults to false and
 * rate to 1.0.
 */
package com.jalmenia.settlements.model

data class ForWhom(
    val user: GVUser,
    val amount: Double,
    val currency: Currency,
    val checked: Boolean,
    val isManuallySet: Boolean = false,
    val rate: Double = 1.0
)
