/*
 * Builds a SyncPVUserViewModel for one sync code by holding that code and four use cases and
 * passing them all in on create. The nested Creator lets callers supply only the sync code at run
 * time, leaving the use cases to whatever implements it.
 */
package com.jalmenia.settlements.ui.personal.sync

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.jalmenia.settlements.interactor.personal.category.GetCategoriesUseCase
import com.jalmenia.settlements.interactor.personal.sync.AcceptPersonalSyncDataUseCase
import com.jalmenia.settlements.interactor.personal.sync.GetPersonalSyncDataUseCase
import com.jalmenia.settlements.interactor.personal.sync.GetSyncInfoUseCase

class SyncPVUserVMFactory(
    private val syncCode: String,
    private val getPersonalSyncDataUseCase: GetPersonalSyncDataUseCase,
    private val acceptPersonalSyncDataUseCase: AcceptPersonalSyncDataUseCase,
    private val getSyncInfoUseCase: GetSyncInfoUseCase,
    private val getCategoriesUseCase: GetCategoriesUseCase
) : ViewModelProvider.Factory {

    /**
     * Whatever modelClass asks for, a SyncPVUserViewModel is built and cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SyncPVUserViewModel(
            syncCode,
            getPersonalSyncDataUseCase,
            acceptPersonalSyncDataUseCase,
            getSyncInfoUseCase,
            getCategoriesUseCase
        ) as T
    }

    interface Creator {
        fun create(syncCode: String): SyncPVUserVMFactory
    }
}
