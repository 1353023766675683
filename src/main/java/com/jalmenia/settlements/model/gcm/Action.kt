/*
 * Lists the kinds of change or event that a notification message reports.
 */
package com.jalmenia.settlements.model.gcm

enum class Action {
    CREATE,
    UPDATE,
    DELETE,
    SYNCHRONIZED,
    UNSYNCHRONIZED,
    APPROVAL_CHANGED,
    RECEIVED
}
