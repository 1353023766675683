/*
 * Keeps the last three entries of a transaction list in reverse order, e.g. [a,b,c,d] becomes
 * [d,c,b]; shorter lists are only reversed.
 */
package com.jalmenia.settlements.ui.user

import androidx.arch.core.util.Function
import com.jalmenia.settlements.model.PTransactionWithSenderAndReceiver

object PVUserViewModelPersonalTransactions :
    Function<List<PTransactionWithSenderAndReceiver>, List<PTransactionWithSenderAndReceiver>> {
    // The three most recent transactions, newest first.
    override fun apply(list: List<PTransactionWithSenderAndReceiver>): List<PTransactionWithSenderAndReceiver> {
        return list.takeLast(3).reversed()
    }
}
