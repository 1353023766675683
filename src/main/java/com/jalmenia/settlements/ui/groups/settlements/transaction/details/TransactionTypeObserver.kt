/*
 * Re-evaluates the done-interceptor flag whenever the selected transaction type emits, so a type
 * change can enable or disable it.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.details

import androidx.lifecycle.Observer

import com.jalmenia.settlements.model.GTransaction

internal class TransactionTypeObserver(
    private val setDoneInterceptorEnabled: SetDoneInterceptorEnabled
) : Observer<GTransaction.TransactionType?> {
    override fun onChanged(type: GTransaction.TransactionType?) {
        setDoneInterceptorEnabled()
    }
}
