/*
 * Loads the for-whom list for the view model's current transaction ID through its use case and
 * publishes it to a shared MediatorLiveData.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.details

import androidx.lifecycle.MediatorLiveData

import com.jalmenia.settlements.interactor.onSuccessNonNull
import com.jalmenia.settlements.model.ForWhom

internal class ForWhomListLoader(
    private val forWhomList: MediatorLiveData<List<ForWhom>>,
    private val factory: ForWhomListProvider
) {
    suspend fun load() {
        val model = factory.model
        val result = model.getForWhomListInTransactionUseCase.execute(model.transactionId)
        // The list is written only inside the onSuccessNonNull callback. When that callback does
        // not run, the previous list stays. It must resume on the main thread because
        // LiveData.value is set directly.
        model.onFailureDefault(result).onSuccessNonNull {
            forWhomList.value = it
        }
    }
}
