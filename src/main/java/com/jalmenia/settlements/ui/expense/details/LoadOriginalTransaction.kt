/*
 * Streams the model's transaction into this LiveData scope after error handling, emitting each
 * value as it arrives.
 */
package com.jalmenia.settlements.ui.expense.details

import androidx.lifecycle.LiveDataScope
import com.jalmenia.settlements.model.ExpenseTransaction
import com.jalmenia.settlements.model.ImagePath
import kotlinx.coroutines.flow.collect

suspend fun LiveDataScope<ExpenseTransaction?>.loadOriginalTransaction(
    model: ExpenseTransactionDetailsViewModel
) {
    with(model) {
        getExpenseTransactionUseCase.run(transactionId).handleErrors().collect {
            emit(it)
            // A missing receipt submits null as the initial image.
            submitInitialImage(it.receipt?.let { receipt -> ImagePath(receipt) })
        }
    }
}
