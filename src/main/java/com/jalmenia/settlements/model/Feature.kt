/*
 * Holds display text and a flag marking it as positive or not.
 */
package com.jalmenia.settlements.model

data class Feature(
        val isPositive: Boolean,
        val text: CharSequence
)
