package com.jalmenia.settlements.ui.groups.settlements

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.jalmenia.settlements.model.GVUserWithBalanceAndCurrency

internal class ActualUsersObserver(
    private val thisApply: MediatorLiveData<List<GVUserWithBalanceAndCurrency>>,
    private val model: GroupSettlementsViewModel
) : Observer<Boolean?> {

    override fun onChanged(isEditModeEnabled: Boolean?) {
        // Detaching stops list updates while editing, so the shuffled list stays shown; null
        // counts as not editing.
        if (isEditModeEnabled == true) {
            thisApply.removeSource(model.actualUsersWithBalances)
        } else {
            // Edit mode may be switched off more than once in a row; a source already added with
            // another observer would make addSource throw.
            thisApply.removeSource(model.actualUsersWithBalances)
            thisApply.addSource(model.actualUsersWithBalances) { users ->
                thisApply.value = users
            }
        }
    }

}
