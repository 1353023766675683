/*
 * Holds a conversion ratio between two currencies. Which direction the ratio applies in is not
 * fixed here.
 */
package com.jalmenia.settlements.model

data class CurrencyRatio(
    val curr1: Currency,
    val curr2: Currency,
    val ratio: Double
)
