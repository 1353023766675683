/*
 * Names the kind of object that a notification message refers to.
 */
package com.jalmenia.settlements.model.gcm

enum class Obj {
    TRANSACTION,
    GROUP,
    PVUSER,
    USER,
    PURCHASE
}
