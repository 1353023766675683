/*
 * Side of a transfer, with a fixed integer id that the converter stores.
 */
package com.jalmenia.settlements.model

enum class TransferDirection(val id: Int) {
    SENDER(0),
    RECEIVER(1), ;
}
