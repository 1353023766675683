/*
 * Builds CreateGTransactionViewModel from the transaction params and type fixed when the factory
 * is made, together with the two group use cases. Callers that have only the params and type go
 * through Creator, whose implementation supplies the use cases.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.create

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalmenia.settlements.interactor.group.GetActiveUsersFromGroupUseCase
import com.jalmenia.settlements.interactor.group.GetGroupUseCase
import com.jalmenia.settlements.model.GTransaction
import com.jalmenia.settlements.model.GTransactionParams

class CreateGTransactionVMFactory(
    private val params: GTransactionParams,
    private val transactionType: GTransaction.TransactionType,
    private val getActiveUsersFromGroupUseCase: GetActiveUsersFromGroupUseCase,
    private val getGroupUseCase: GetGroupUseCase
) : ViewModelProvider.Factory {

    /**
     * Takes only per-screen values, so whoever implements it must provide the two use cases.
     */
    interface Creator {
        fun create(
            params: GTransactionParams,
            transactionType: GTransaction.TransactionType
        ): CreateGTransactionVMFactory
    }

    /**
     * modelClass is never consulted. Every request gets a CreateGTransactionViewModel, so this
     * factory should only be asked for that view model.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CreateGTransactionViewModel(
            primaryParams = params,
            transactionType = transactionType,
            getActiveUsersFromGroupUseCase = getActiveUsersFromGroupUseCase,
            getGroupUseCase = getGroupUseCase
        ) as T
    }
}
