/*
 * Outcomes a tutorial can report, with UNDEFINED as the catch-all value.
 */
package com.jalmenia.settlements.model

enum class TutorialResult {
    FINISHED,
    ADD_USER,
    USER_ADDED,
    USER_DRAGGED_TO_MAIN,
    MAIN_DRAGGED_TO_USER,
    ADDED_CATEGORY,
    UNDEFINED,
}
