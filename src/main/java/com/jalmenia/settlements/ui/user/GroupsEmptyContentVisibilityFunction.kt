/*
 * Negates a Boolean: true maps to false and false to true.
 */
package com.jalmenia.settlements.ui.user

import androidx.arch.core.util.Function

internal object GroupsEmptyContentVisibilityFunction : Function<Boolean, Boolean> {

    override fun apply(input: Boolean): Boolean {
        return !input
    }
}
