/*
 * Pairs each purchase acknowledgement state with its integer code, 0 or 1.
 */
package com.jalmenia.settlements.model.gcm

enum class AcknowledgementState(val state: Int) {
    NOT_ACKNOWLEDGED(0),

    ACKNOWLEDGED(1);
}
