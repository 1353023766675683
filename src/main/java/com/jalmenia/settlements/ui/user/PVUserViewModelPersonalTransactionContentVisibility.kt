/*
 * Returns true only for a non-null list with at least one transaction; null and empty lists give
 * false.
 */
package com.jalmenia.settlements.ui.user

import androidx.arch.core.util.Function
import com.jalmenia.settlements.model.PTransactionWithSenderAndReceiver

object PVUserViewModelPersonalTransactionContentVisibility :
    Function<List<PTransactionWithSenderAndReceiver>?, Boolean> {
    override fun apply(list: List<PTransactionWithSenderAndReceiver>?): Boolean {
        return !list.isNullOrEmpty()
    }
}
