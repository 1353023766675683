/*
 * Pairs a list with an optional selected item; empty() gives no items and no selection.
 */
package com.jalmenia.settlements.model

class ListWithSelection<E>(
    val list: List<E>,
    val selection: E?
) {
    companion object {
        fun <E> empty() = ListWithSelection<E>(
            emptyList(),
            null
        )
    }
}
