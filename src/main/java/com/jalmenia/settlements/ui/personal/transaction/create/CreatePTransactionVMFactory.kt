/*
 * Builds CreatePTransactionViewModel from per-screen values (sender, receiver, transaction id,
 * isChanging flag, amount) and two use cases. The nested Creator lets callers supply only the
 * per-screen values.
 */
package com.jalmenia.settlements.ui.personal.transaction.create

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.jalmenia.settlements.interactor.personal.transaction.GetPersonalTransactionUseCase
import com.jalmenia.settlements.interactor.personal.user.GetUsersUseCase

class CreatePTransactionVMFactory(
    private val senderId: Long,
    private val receiverId: Long,
    private val transactionId: Long,
    private val isChanging: Boolean,
    private val amount: Double,
    private val getUsersUseCase: GetUsersUseCase,
    private val getPersonalTransactionUseCase: GetPersonalTransactionUseCase
) : ViewModelProvider.Factory {

    /**
     * modelClass is never consulted: this always returns a CreatePTransactionViewModel cast
     * unchecked to T, so the factory should only be asked for that class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CreatePTransactionViewModel(
            senderId,
            receiverId,
            transactionId,
            isChanging,
            amount,
            getUsersUseCase,
            getPersonalTransactionUseCase
        ) as T
    }

    interface Creator {
        fun create(
            senderId: Long,
            receiverId: Long,
            transactionId: Long,
            isChanging: Boolean,
            amount: Double
        ): CreatePTransactionVMFactory
    }
}
