/*
 * Carries a chosen participant as an event. The picker calls selectParticipant, and observers of
 * selectedParticipantEvent on the same instance receive the user, which may be null.
 */
package com.jalmenia.settlements.ui.personal.transaction.create.participant

import androidx.lifecycle.LiveData
import com.jalmenia.settlements.arch.EventLiveData
import com.jalmenia.settlements.model.PVUser
import com.jalmenia.settlements.ui.base.BaseViewModel

class ParticipantSharedViewModel : BaseViewModel() {

    private val _selectedParticipantEvent = EventLiveData<PVUser>()
    val selectedParticipantEvent: LiveData<PVUser> get() = _selectedParticipantEvent

    fun selectParticipant(item: PVUser?) {
        _selectedParticipantEvent.value = item
    }
}
