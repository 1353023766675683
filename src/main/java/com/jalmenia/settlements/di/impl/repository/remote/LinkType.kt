/*
 * Selects which configured path segment buildDynamicLink appends to the deep link.
 */
package com.jalmenia.settlements.di.impl.repository.remote

enum class LinkType {
    USER,
    GROUP
}
