/*
 * Negates a Boolean for LiveData mapping: true becomes false, false becomes true.
 */
package com.jalmenia.settlements.ui.user

import androidx.arch.core.util.Function

internal object CurrencyEnabledFunction : Function<Boolean, Boolean> {

    override fun apply(input: Boolean): Boolean {
        return !input
    }
}
