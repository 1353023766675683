/*
 * Wraps a single price amount as a floating-point Double value.
 */
package com.jalmenia.settlements.model.features

data class Price(
    val amount: Double
)
