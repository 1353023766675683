/*
 * Backs a participant picker: the list comes from GetTransactionParticipantsUseCase through
 * safeLiveData, a tapped item becomes the single current selection, OK is enabled only while a
 * selection exists, and pressing OK publishes that selection through a one-shot event.
 */
package com.jalmenia.settlements.ui.personal.transaction.create.participant

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.jalmenia.settlements.arch.SingleLiveEvent
import com.jalmenia.settlements.interactor.execute
import com.jalmenia.settlements.interactor.group.GetTransactionParticipantsUseCase
import com.jalmenia.settlements.interactor.onSuccessNonNull
import com.jalmenia.settlements.model.PVUser
import com.jalmenia.settlements.ui.base.BaseViewModel
import javax.inject.Inject

class TransactionParticipantViewModel @Inject constructor(
        private val getTransactionParticipantsUseCase: GetTransactionParticipantsUseCase
) : BaseViewModel() {

    val participants: LiveData<List<PVUser>> = safeLiveData {
        onFailureDefault(getTransactionParticipantsUseCase.execute()).onSuccessNonNull { emit(it) }
    }

    private val _selectedParticipant: MutableLiveData<PVUser?> = MutableLiveData(null)

    private val _notifyParticipantSelectedEvent: SingleLiveEvent<PVUser?> = SingleLiveEvent()

    val selectedParticipant: LiveData<PVUser?> get() = _selectedParticipant
    val notifyParticipantSelectedEvent: LiveData<PVUser?> get() = _notifyParticipantSelectedEvent

    /**
     * Starts false because the selection begins as null; clicks only ever set a non-null item, so
     * it turns true on the first tap and stays true.
     */
    val okButtonEnabled: LiveData<Boolean> = Transformations.map(selectedParticipant) { participant -> participant != null }

    fun onItemClicked(item: PVUser) {
        _selectedParticipant.value = item
    }

    fun onOkButtonClicked() {
        // Sends whatever is selected at that moment, so later taps before OK replace earlier ones.
        _notifyParticipantSelectedEvent.value = selectedParticipant.value
    }
}
