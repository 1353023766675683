/*
 * Decides whether split-amount buttons show: true only for two or more participants, false for
 * null, empty or single-entry lists.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.details

import androidx.arch.core.util.Function

import com.jalmenia.settlements.model.ForWhom

internal object SplitAmountButtonsVisibleFunction : Function<List<ForWhom>?, Boolean> {
    override fun apply(participants: List<ForWhom>?): Boolean {
        return participants != null && participants.size > 1
    }
}
