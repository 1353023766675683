package com.jalmenia.settlements.ui.groups.settlements.transaction.details

import androidx.lifecycle.MediatorLiveData

import com.jalmenia.settlements.interactor.onSuccessNonNull

internal class ForWhomListLoader(
    private val forWhomList: MediatorLiveData<List<Any>>,
    private val factory: ForWhomListFactory
) {
    /**
     * This assigns LiveData.value directly, so it must resume on the main thread.
     */
    suspend fun load() {
        val model = factory.viewModel
        val result = model.getForWhomListInTransactionUseCase.execute(model.transactionId)
        // Only a non-null success replaces the list.
        model.onFailureDefault(result).onSuccessNonNull {
            forWhomList.value = it
        }
    }
}
