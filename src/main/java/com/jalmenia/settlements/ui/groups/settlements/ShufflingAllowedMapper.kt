/*
 * Maps a nullable has-transactions flag to a plain boolean; null and false both give false.
 */
package com.jalmenia.settlements.ui.groups.settlements

import androidx.arch.core.util.Function

object ShufflingAllowedMapper : Function<Boolean?, Boolean> {
    override fun apply(hasTransactions: Boolean?): Boolean {
        return hasTransactions == true
    }
}
