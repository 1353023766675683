package com.jalmenia.settlements.ui.groups.settlements.transaction.details

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.jalmenia.settlements.model.PVUser

class SelectedMemberObserver(private val data: MediatorLiveData<PVUser?>) : Observer<List<PVUser>?> {
    override fun onChanged(value: List<PVUser>?) {
        // Defaults to the first member only while nothing is selected. An empty or null list
        // leaves it null.
        if (data.value == null) {
            data.value = value?.firstOrNull()
        }
    }
}
