/*
 * Holds the state of a screen that shows a personal sync request, identified by syncCode, and lets
 * the user accept or refuse it. Fetching the sync info starts while the object is being built, and
 * the accept button stays disabled until that fetch succeeds. Accepting takes two calls in order:
 * the first fetches the sync data, and the second accepts it with the chosen category and checkbox
 * value. Any failed call publishes an ErrorBundle. A NotAuthorized failure in either fetch also
 * fires a login event, and onSignedIn retries the info fetch.
 */
package com.jalmenia.settlements.ui.personal.sync

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.jalmenia.settlements.arch.SingleLiveEvent
import com.jalmenia.settlements.arch.call
import com.jalmenia.settlements.error.ErrorBundle
import com.jalmenia.settlements.error.KindOfError
import com.jalmenia.settlements.interactor.onSuccess
import com.jalmenia.settlements.interactor.onSuccessNonNull
import com.jalmenia.settlements.interactor.run
import com.jalmenia.settlements.interactor.personal.category.GetCategoriesUseCase
import com.jalmenia.settlements.interactor.personal.sync.AcceptPersonalSyncDataUseCase
import com.jalmenia.settlements.interactor.personal.sync.GetPersonalSyncDataUseCase
import com.jalmenia.settlements.interactor.personal.sync.GetSyncInfoUseCase
import com.jalmenia.settlements.model.PVCategory
import com.jalmenia.settlements.model.api.personal.SyncInfo
import com.jalmenia.settlements.ui.base.BaseViewModel

import kotlinx.coroutines.launch

class SyncPVUserViewModel(
    private val syncCode: String,
    private val getPersonalSyncDataUseCase: GetPersonalSyncDataUseCase,
    private val acceptPersonalSyncDataUseCase: AcceptPersonalSyncDataUseCase,
    private val getSyncInfoUseCase: GetSyncInfoUseCase,
    private val getCategoriesUseCase: GetCategoriesUseCase
) : BaseViewModel() {

    /**
     * Set to true while the sync info fetch runs.
     */
    private val _isGettingSyncData = MutableLiveData(false)
    val isGettingSyncData: LiveData<Boolean>
        get() = _isGettingSyncData

    /**
     * Stays false until a sync info fetch succeeds, and is reset to false whenever a new fetch
     * starts.
     */
    private val _buttonAcceptEnabled = MutableLiveData(false)
    val buttonAcceptEnabled: LiveData<Boolean>
        get() = _buttonAcceptEnabled

    private val _navigateToLogInEvent = SingleLiveEvent<Unit>()
    val navigateToLogInEvent: LiveData<Unit>
        get() = _navigateToLogInEvent

    // loading of the sync info starts as soon as its holder is created
    private val _syncInfo = MutableLiveData<SyncInfo>().apply { doGetSyncInfo() }
    val syncInfo: LiveData<SyncInfo>
        get() = _syncInfo

    /**
     * Emits the sync info's name and avatar as a pair.
     */
    val pvUserNameWithAvatar = Transformations.map(syncInfo) { it?.name to it.avatar }

    private val _errorBundle = MutableLiveData<ErrorBundle>()
    val errorBundle: LiveData<ErrorBundle>
        get() = _errorBundle

    private val _errorVisible = MutableLiveData(false)
    val errorVisible: LiveData<Boolean>
        get() = _errorVisible

    val categories = getCategoriesUseCase.run().asSafeLiveData()
    /**
     * Lazy, so this mediator only starts following categories when selectedCategory is first read.
     * If the list changes from [A, B] to [A, C] while B is selected, the selection becomes A. An
     * empty list makes it null.
     */
    private val _selectedCategory: MediatorLiveData<PVCategory?> by lazy {
        MediatorLiveData<PVCategory?>().apply {
            this.addSource(categories) { selectedItem ->
                // when nothing is selected or the selected PVCategory was removed,
                // then replace it with the first PVCategory
                if (this.value == null || (selectedItem != null && !selectedItem.contains(this.value))) {
                    this.value = selectedItem?.firstOrNull()
                }

            }
        }
    }

    /**
     * Starts checked. Its value goes to both use cases in onAcceptClick.
     */
    private val _requestTransactionConfirmationChecked = MutableLiveData(true)
    val requestTransactionConfirmationChecked: LiveData<Boolean>
        get() = _requestTransactionConfirmationChecked

    val selectedCategory: LiveData<PVCategory?>
        get() = _selectedCategory

    private val _moveBackEvent = SingleLiveEvent<Unit>()
    val moveBackEvent: LiveData<Unit>
        get() = _moveBackEvent

    /**
     * Reports the loading flag for the duration of the fetch. A failure leaves syncInfo and the
     * accept button as they were.
     */
    private fun doGetSyncInfo() {
        safeViewModelScope.launch {
            _isGettingSyncData.value = true
            _buttonAcceptEnabled.value = false
            getSyncInfoUseCase.execute(syncCode)
                .onFailureDefault {
                    // The error is still published after the login event fires.
                    if (it.kind == KindOfError.NotAuthorized) {
                        _navigateToLogInEvent.call()
                    }
                    _errorBundle.value = it
                    false
                }.onSuccessNonNull {
                    _syncInfo.value = it
                    _buttonAcceptEnabled.value = true
                }
            _isGettingSyncData.value = false
        }
    }


    fun onRefuseClick() {
        _moveBackEvent.call()
    }

    fun onAcceptClick() {
        safeViewModelScope.launch {
            // Stops without any call if the checkbox has no value.
            val doNotRequestConfirmation = requestTransactionConfirmationChecked.value ?: return@launch
            getPersonalSyncDataUseCase.execute(GetPersonalSyncDataUseCase.Params(syncCode, doNotRequestConfirmation))
                .onFailureDefault {
                    if (it.kind == KindOfError.NotAuthorized) {
                        _navigateToLogInEvent.call()
                    }
                    _errorBundle.value = it
                    false
                }.onSuccessNonNull { syncData ->
                    acceptPersonalSyncDataUseCase.execute(
                        AcceptPersonalSyncDataUseCase.Params(
                            syncData,
                            selectedCategory.value,
                            requestTransactionConfirmationChecked.value ?: false
                        )
                    ).onFailureDefault {
                        _errorBundle.value = it
                        false
                    }.onSuccess {
                        _moveBackEvent.call()
                    }
                }
        }
    }

    fun onCategorySelected(item: PVCategory) {
        _selectedCategory.value = item
    }

    /**
     * After sign-in, fetches again only if no sync info has loaded yet.
     */
    fun onSignedIn() {
        if (syncInfo.value == null) {
            doGetSyncInfo()
        }
    }

    fun onRequestTransactionConfirmationCheckedChanged(newValue: Boolean) {
        _requestTransactionConfirmationChecked.value = newValue
    }

}
