/*
 * Loads default currency ratios for a user or a group, applies typed ratio edits to that same
 * LiveData, and emits the current list when OK is pressed. At least one id must differ from NO_ID,
 * or construction fails.
 */
package com.jalmenia.settlements.ui.user.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.jalmenia.settlements.arch.SingleLiveEvent
import com.jalmenia.settlements.arch.toDoubleOrZero
import com.jalmenia.settlements.interactor.group.GetDefaultCurrencyRatiosForGroupUseCase
import com.jalmenia.settlements.interactor.personal.edit.GetDefaultCurrencyRatiosForUserUseCase
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.CurrencyRatio
import com.jalmenia.settlements.model.NO_ID
import com.jalmenia.settlements.ui.base.BaseViewModel

import kotlinx.coroutines.launch

class EditCurrencyRatiosViewModel(
    private val userId: Long,
    private val groupId: Long,
    private val targetCurrency: Currency,
    private val getDefaultCurrencyRatiosForUserUseCase: GetDefaultCurrencyRatiosForUserUseCase,
    private val getDefaultCurrencyRatiosForGroupUseCase: GetDefaultCurrencyRatiosForGroupUseCase,
) : BaseViewModel() {

    /**
     * Chosen once at construction, and userId wins when both ids are set. Example: userId = NO_ID
     * and groupId = 7 loads group 7's defaults for targetCurrency.
     */
    val initialCurrencyRatios: LiveData<List<CurrencyRatio>> = when {
        userId != NO_ID -> {
            getDefaultCurrencyRatiosForUserUseCase.run(
                GetDefaultCurrencyRatiosForUserUseCase.Params(userId, targetCurrency)
            ).handleErrors().asSafeLiveData()
        }
        groupId != NO_ID -> {
            getDefaultCurrencyRatiosForGroupUseCase.run(
                GetDefaultCurrencyRatiosForGroupUseCase.Params(groupId, targetCurrency)
            ).handleErrors().asSafeLiveData()
        }
        else -> {
            // Throws IllegalStateException, so the view model cannot be built without an id.
            error("Unsupported state userId = $userId and groupId = $groupId")
        }
    }

    private val _onOkClickedEvent = SingleLiveEvent<List<CurrencyRatio>>()
    val onOkClickedEvent: LiveData<List<CurrencyRatio>> = _onOkClickedEvent

    fun onRatioTyped(curr1: Currency, curr2: Currency, ratio: String) {
        safeViewModelScope.launch {
            // Depends on asSafeLiveData returning a MutableLiveData. If no list has loaded yet,
            // value is null and the typed ratio is dropped.
            val liveData = initialCurrencyRatios as MutableLiveData<List<CurrencyRatio>>
            liveData.value = liveData.value
                ?.map {
                    // Matching uses the ordered pair, so a stored (curr2, curr1) entry is left
                    // unchanged.
                    if (it.curr1 == curr1 && it.curr2 == curr2)
                        it.copy(ratio = ratio.toDoubleOrZero())
                    else
                        it
                }
        }
    }

    fun onOkClicked() {
        // Sends the list with any typed edits applied, or null if the defaults never loaded.
        _onOkClickedEvent.value = initialCurrencyRatios.value
    }

}
