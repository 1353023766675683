/*
 * A shared view model passes along a category that needs archive confirmation:
 * confirmCategoryArchivation posts it to a SingleLiveEvent, which observers see only as read-only
 * LiveData.
 */
package com.jalmenia.settlements.ui.personal

import androidx.lifecycle.LiveData
import com.jalmenia.settlements.arch.SingleLiveEvent
import com.jalmenia.settlements.model.PVCategory
import com.jalmenia.settlements.ui.base.BaseViewModel

class ArchiveCategorySharedViewModel : BaseViewModel() {
    private val _confirmCategoryArchivationEvent = SingleLiveEvent<PVCategory>()
    val confirmCategoryArchivationEvent get() = _confirmCategoryArchivationEvent as LiveData<PVCategory>

    fun confirmCategoryArchivation(item: PVCategory) {
        _confirmCategoryArchivationEvent.value = item
    }
}
