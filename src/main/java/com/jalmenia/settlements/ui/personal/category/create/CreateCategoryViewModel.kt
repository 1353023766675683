/*
 * Backs a screen where the user names and saves a new category. Typed text is kept in a LiveData;
 * saving checks it, runs the create use case, and on success moves the tutorial on before sending
 * a one-shot navigate-back event. Cancelling moves the tutorial on and navigates back without
 * creating anything.
 */
package com.jalmenia.settlements.ui.personal.category.create

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalmenia.settlements.arch.SingleLiveEvent
import com.jalmenia.settlements.arch.call
import com.jalmenia.settlements.interactor.onSuccessNonNull
import com.jalmenia.settlements.interactor.run
import com.jalmenia.settlements.interactor.personal.category.CreateCategoryUseCase
import com.jalmenia.settlements.interactor.tutorial.GetTutorialStateUseCase
import com.jalmenia.settlements.interactor.tutorial.SetTutorialStateUseCase
import com.jalmenia.settlements.model.TutorialResult
import com.jalmenia.settlements.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class CreateCategoryViewModel @Inject constructor(
    private val createCategoryUseCase: CreateCategoryUseCase,
    private val getTutorialStateUseCase : GetTutorialStateUseCase,
    private val setTutorialStateUseCase : SetTutorialStateUseCase,
) : BaseViewModel() {
    /**
     * Stays null until onNameTyped first runs, and onSaveClick treats null the same as an empty
     * name.
     */
    private val _name = MutableLiveData<String>()
    val name : LiveData<String>
        get() = _name

    private val _notifyInvalidNameEvent = SingleLiveEvent<Unit>()
    val notifyInvalidNameEvent : LiveData<Unit>
        get() = _notifyInvalidNameEvent

    private val _navigateBackEvent = SingleLiveEvent<Unit>()
    val navigateBackEvent : LiveData<Unit>
        get() = _navigateBackEvent

    fun onNameTyped(name : String){
        _name.value = name
    }

    fun onSaveClick() {
        safeViewModelScope.launch {
            val nameValue = name.value
            // A null or empty name fires the invalid-name event and skips the use case.
            if (nameValue.isNullOrEmpty()) _notifyInvalidNameEvent.call()
            else safeViewModelScope.launch {
                createCategoryUseCase.execute(CreateCategoryUseCase.Params(nameValue))
                    .onFailureDefault()
                    .onSuccessNonNull {
                        // The tutorial update runs before navigation, so the state is written
                        // before the back event is sent.
                        setTutorialFinished()
                        _navigateBackEvent.call()
                    }
            }
        }
    }

    private suspend fun setTutorialFinished() {
        // Only the first tutorial state emitted is read, and only ADDED_CATEGORY is changed to
        // FINISHED, stored as its ordinal.
        when (getTutorialStateUseCase.run().handleErrors().first()) {
            TutorialResult.ADDED_CATEGORY -> setTutorialStateUseCase.execute(TutorialResult.FINISHED.ordinal)
            else -> {}
        }
    }

    /**
     * Same tutorial step and navigation as a successful save, with no category created.
     */
    fun onCancelClicked() {
        safeViewModelScope.launch {
            setTutorialFinished()
            _navigateBackEvent.call()
        }
    }
}
