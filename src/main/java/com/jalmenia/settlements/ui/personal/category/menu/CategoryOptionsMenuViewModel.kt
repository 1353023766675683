/*
 * Backs a dialog for renaming or archiving the category given by categoryId. On creation it reads
 * the category once to prefill the name, and typed text overwrites that same name LiveData, which
 * in turn decides whether OK is enabled. Saving sends the current name to the update use case and
 * passes the result to onFailureDefault before firing the back-navigation event. Archiving reloads
 * the category, emits it for a confirmation prompt, then navigates back.
 */
package com.jalmenia.settlements.ui.personal.category.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.jalmenia.settlements.arch.SingleLiveEvent
import com.jalmenia.settlements.arch.call
import com.jalmenia.settlements.interactor.personal.category.GetCategoryUseCase
import com.jalmenia.settlements.interactor.personal.category.UpdateCategoryUseCase
import com.jalmenia.settlements.model.PVCategory
import com.jalmenia.settlements.ui.base.BaseViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class CategoryOptionsMenuViewModel(
    private val categoryId: Long,
    private val getCategoryUseCase: GetCategoryUseCase,
    private val updateCategoryUseCase: UpdateCategoryUseCase
) : BaseViewModel() {

    private val _name = MutableLiveData<String>()
    val name: LiveData<String> = _name
    /**
     * A name of only spaces, such as "  ", disables OK.
     */
    val buttonOkEnabled: LiveData<Boolean> = Transformations.map(name) {
        it.isNotBlank()
    }

    private val _showArchivationConfirmationEvent = SingleLiveEvent<PVCategory>()
    val showArchivationConfirmationEvent: LiveData<PVCategory>
        get() = _showArchivationConfirmationEvent
    private val _navigateBackEvent = SingleLiveEvent<Unit>()
    val navigateBackEvent: LiveData<Unit>
        get() = _navigateBackEvent

    init {
        // Prefill the name field with the category's current name
        safeViewModelScope.launch {
            // first() takes one emission and stops collecting, so later category updates never
            // overwrite typed text.
            _name.value = getCategoryUseCase.run(categoryId).first().name
        }
    }

    fun onNameTyped(text: String) {
        _name.value = text
    }

    fun onSaveClicked() {
        safeViewModelScope.launch {
            // If the name has not loaded yet, orEmpty() sends an empty string.
            val result = updateCategoryUseCase.execute(
                UpdateCategoryUseCase.Params(
                    categoryId,
                    name.value.orEmpty()
                )
            )
            onFailureDefault(result)
            // Navigation happens whatever the result was.
            _navigateBackEvent.call()
        }
    }

    fun onCancelClicked() = _navigateBackEvent.call()

    fun onArchiveOptionClicked() {
        safeViewModelScope.launch {
            // The confirmation event is set before the back event in the same coroutine.
            _showArchivationConfirmationEvent.value =
                getCategoryUseCase.run(categoryId).first()
            _navigateBackEvent.call()
        }
    }
}
