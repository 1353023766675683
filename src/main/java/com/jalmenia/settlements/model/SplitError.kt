/*
 * Reasons a split of an amount among members can be rejected.
 */
package com.jalmenia.settlements.model

enum class SplitError {
    ALL_MEMBERS_ALREADY_SET,
    AMOUNT_EXCEEDS_AVAILABLE,
}
