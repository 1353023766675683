/*
 * Fetches the starting for-whom list from the view model's initial-list use case, using params
 * fixed at construction, and publishes it to a shared MediatorLiveData.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.details

import androidx.lifecycle.MediatorLiveData

import com.jalmenia.settlements.interactor.group.GetInitialForWhomListUseCase
import com.jalmenia.settlements.interactor.onSuccessNonNull
import com.jalmenia.settlements.model.ForWhom

internal class InitialForWhomListLoader(
    private val forWhomList: MediatorLiveData<List<ForWhom>>,
    private val params: GetInitialForWhomListUseCase.Params,
    private val factory: ForWhomListProvider
) {
    /**
     * The same params are reused on every call. A failing result reaches onFailureDefault, and the
     * list changes only if onSuccessNonNull runs its callback, which must happen on the main
     * thread.
     */
    suspend fun load() {
        val model = factory.model
        val result = model.getInitialForWhomListUseCase.execute(params)
        model.onFailureDefault(result).onSuccessNonNull {
            forWhomList.value = it
        }
    }
}
