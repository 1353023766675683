/*
 * Pairs a sort order with a flag that reverses its direction.
 */
package com.jalmenia.settlements.model

data class SortOrderWithReversed(val sortOrder: SortOrder, val reversed: Boolean)
