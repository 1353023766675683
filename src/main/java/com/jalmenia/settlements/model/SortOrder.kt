/*
 * Ways a list can be ordered: by name, by date, or shuffled.
 */
package com.jalmenia.settlements.model

enum class SortOrder {
    BY_NAME, BY_DATE, SHUFFLED,
}
