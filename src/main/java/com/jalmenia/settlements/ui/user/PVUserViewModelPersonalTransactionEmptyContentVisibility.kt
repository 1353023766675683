/*
 * Negates a visibility flag; a null input throws at the !! assertion.
 */
package com.jalmenia.settlements.ui.user

import androidx.arch.core.util.Function

object PVUserViewModelPersonalTransactionEmptyContentVisibility : Function<Boolean, Boolean> {
    override fun apply(input: Boolean?): Boolean {
        return !input!!
    }
}
