/*
 * Copies the id of each observed group into the mediator, so that the mediator always holds the
 * latest group's id.
 */
package com.jalmenia.settlements.ui.groups.settlements

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.jalmenia.settlements.model.Group

internal class GroupIdObserver(
    private val thisApply: MediatorLiveData<Long>
) : Observer<Group> {

    override fun onChanged(group: Group) {
        thisApply.value = group.id
    }
}
