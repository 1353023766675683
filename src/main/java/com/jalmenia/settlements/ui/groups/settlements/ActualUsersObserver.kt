package com.jalmenia.settlements.ui.groups.settlements

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.jalmenia.settlements.model.GVUserWithBalanceAndCurrency

internal class ActualUsersObserver(
    private val thisApply: MediatorLiveData<List<GVUserWithBalanceAndCurrency>>,
    private val model: GroupSettlementsViewModel
) : Observer<Boolean?> {

    override fun onChanged(noNetwork: Boolean?) {
        // Detaching stops list updates while offline, so the last list stays shown; null counts as
        // online.
        if (noNetwork == true) {
            thisApply.removeSource(model.actualUsersWithBalances)
        } else {
            thisApply.addSource(model.actualUsersWithBalances) { users ->
                thisApply.value = users
            }
        }
    }

}
