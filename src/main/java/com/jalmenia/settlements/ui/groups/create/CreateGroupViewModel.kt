/*
 * Backs the create-group screen by holding the typed name and chosen currency, checking them when
 * save is pressed and running SaveGroupUseCase in a coroutine. The selected currency is seeded
 * from the default-currency use case until the user picks one. One-shot events tell the view to
 * flag a blank name, open the saved group by its id and close itself. buttonOkEnabled blocks
 * repeated saves while a request is running.
 */
package com.jalmenia.settlements.ui.groups.create

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.jalmenia.settlements.arch.SingleLiveEvent
import com.jalmenia.settlements.arch.call
import com.jalmenia.settlements.arch.liveDataOf
import com.jalmenia.settlements.interactor.group.SaveGroupUseCase
import com.jalmenia.settlements.interactor.onSuccessNonNull
import com.jalmenia.settlements.interactor.run
import com.jalmenia.settlements.interactor.settings.GetDefaultCurrencyUseCase
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class CreateGroupViewModel @Inject constructor(
    private val saveGroupUseCase: SaveGroupUseCase,
    getDefaultCurrencyUseCase: GetDefaultCurrencyUseCase
) : BaseViewModel() {

    /**
     * Starts empty, so pressing save before typing anything fires notifyWrongNameEvent with an
     * empty string.
     */
    private val _name = MutableLiveData("")
    val name: LiveData<String>
        get() = _name

    private val _notifyWrongNameEvent = SingleLiveEvent<String>()
    val notifyWrongNameEvent: LiveData<String>
        get() = _notifyWrongNameEvent

    private val _dismissEvent = SingleLiveEvent<Unit>()
    val dismissEvent: LiveData<Unit>
        get() = _dismissEvent

    private val _navigateToGroupEvent = SingleLiveEvent<Long>()
    val navigateToGroupEvent: LiveData<Long>
        get() = _navigateToGroupEvent

    private val _buttonOkEnabled = MutableLiveData(true)
    val buttonOkEnabled: LiveData<Boolean>
        get() = _buttonOkEnabled

    /**
     * Offers every Currency enum constant, in declaration order.
     */
    val currencies = liveDataOf(Currency.values().asList())

    private val defaultCurrency = getDefaultCurrencyUseCase
        .run()
        .handleErrors()
        .asSafeLiveData()

    // Starts with the default currency unless the user has already picked one.
    private val _selectedCurrency: MediatorLiveData<Currency> by lazy {
        MediatorLiveData<Currency>().apply {
            addSource(defaultCurrency) { defCur -> if (value == null) value = defCur }
        }
    }
    val selectedCurrency: LiveData<Currency>
        get() = _selectedCurrency

    fun onNameTyped(text: String) {
        _name.value = text
    }

    fun onCurrencySelected(currency: Currency) {
        _selectedCurrency.value = currency
    }

    fun onSaveClicked() {
        val groupName = name.value
        if (groupName.isNullOrBlank()) {
            _notifyWrongNameEvent.value = groupName
            return
        }

        // If no currency is known yet, for example because the default has not loaded and none was
        // picked, save silently does nothing and the button stays enabled.
        val currency = selectedCurrency.value ?: return
        // Disabled only once the save really starts, so a refused name can be corrected.
        _buttonOkEnabled.value = false
        safeViewModelScope.launch {
            val params = SaveGroupUseCase.Params(
                name = groupName,
                currency = currency,
                currencyRatios = emptyList()
            )

            // Set only inside the success block, so a failed save, or one that yields no id,
            // re-enables the button once the chain returns.
            var saved = false
            saveGroupUseCase.execute(params)
                .onFailureDefault()
                .onSuccessNonNull {
                    saved = true
                    // Navigation is signalled before dismissal, both from the same success
                    // callback.
                    _navigateToGroupEvent.value = it

                    _dismissEvent.call()
                }
            if (!saved) _buttonOkEnabled.value = true
        }
    }
}
