/*
 * Enumerates the two launch targets, INTRO and MY_SETTLEMENTS.
 */
package com.jalmenia.settlements.model

enum class LaunchDirections {
    INTRO, MY_SETTLEMENTS
}
