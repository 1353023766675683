/*
 * Observer that writes true into the given MediatorLiveData when the observed user's isMyself is
 * false, and false otherwise.
 */
package com.jalmenia.settlements.ui.user

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.jalmenia.settlements.model.PVUserWithBalance

class PVUserViewModelMyselfSpecificFieldVisibility(
    private val data: MediatorLiveData<Boolean>
) : Observer<PVUserWithBalance> {
    override fun onChanged(t: PVUserWithBalance) {
        data.value = !t.user.isMyself
    }
}
