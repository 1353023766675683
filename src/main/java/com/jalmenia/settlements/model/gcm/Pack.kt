/*
 * Names the area that a notification message belongs to: personal, group or subscription.
 */
package com.jalmenia.settlements.model.gcm

enum class Pack {
    PERSONAL,
    GROUP,
    SUBSCRIPTION
}
