/*
 * Pairs a GVUser with an amount, weight, focus and manual-set flag.
 */
package com.jalmenia.settlements.model

data class GVUserWithAmount(
    val user: GVUser,
    val amount: Double,
    val weight: Double,
    val focused: Boolean,
    val isManuallySet: Boolean)
