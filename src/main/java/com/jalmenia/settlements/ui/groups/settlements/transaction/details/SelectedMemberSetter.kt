/*
 * Mirrors every emitted user, null included, into the target LiveData, so a null from the source
 * clears the target too.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.details

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.jalmenia.settlements.model.PVUser

class SelectedMemberSetter(private val data: MediatorLiveData<PVUser?>) : Observer<PVUser?> {
    override fun onChanged(value: PVUser?) {
        data.value = value
    }
}
