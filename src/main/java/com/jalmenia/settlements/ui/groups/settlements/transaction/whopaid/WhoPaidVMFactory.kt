/*
 * Builds the WhoPaidViewModel for one transaction, combining the transaction id, type and optional
 * params with three who-paid use cases. Creator takes only the per-transaction values, so whatever
 * implements it must supply the use cases. create ignores the requested class and always returns
 * that one view model type.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.whopaid

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.jalmenia.settlements.interactor.group.GetInitialWhoPaidListUseCase
import com.jalmenia.settlements.interactor.group.GetWhoPaidInTransactionUseCase
import com.jalmenia.settlements.interactor.group.SetWhoPaidUseCase
import com.jalmenia.settlements.model.GTransaction
import com.jalmenia.settlements.model.GTransactionParams

class WhoPaidVMFactory(
    val transactionId: Long,
    val transactionType: GTransaction.TransactionType,
    val transactionParams: GTransactionParams?,
    private val getInitialWhoPaidListUseCase: GetInitialWhoPaidListUseCase,
    private val getWhoPaidInTransactionUseCase: GetWhoPaidInTransactionUseCase,
    private val setWhoPaidUseCase: SetWhoPaidUseCase,
    ) : ViewModelProvider.Factory {

    interface Creator {
        fun create(
            transactionId: Long,
            transactionType: GTransaction.TransactionType,
            transactionParams: GTransactionParams?
        ): WhoPaidVMFactory
    }

    /**
     * modelClass is never checked, so the cast to T is unchecked and this factory fits only
     * WhoPaidViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The view model takes params before type, the reverse of this factory's constructor
        // order.
        return WhoPaidViewModel(
            transactionId,
            transactionParams,
            transactionType,
            getInitialWhoPaidListUseCase,
            getWhoPaidInTransactionUseCase,
            setWhoPaidUseCase
        ) as T
    }

}
