/*
 * Whether a split assigns shares as fixed amounts or as weights.
 */
package com.jalmenia.settlements.model

enum class SplitType {
    BY_AMOUNT,
    BY_WEIGHTS,
}
