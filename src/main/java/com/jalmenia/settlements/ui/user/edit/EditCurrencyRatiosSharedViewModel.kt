/*
 * Passes a list of currency ratios from submitCurrencyRatios to observers of currencyRatios
 * through an EventLiveData, which is exposed only as read-only LiveData.
 */
package com.jalmenia.settlements.ui.user.edit

import androidx.lifecycle.LiveData

import com.jalmenia.settlements.arch.EventLiveData
import com.jalmenia.settlements.model.CurrencyRatio
import com.jalmenia.settlements.ui.base.BaseViewModel

class EditCurrencyRatiosSharedViewModel : BaseViewModel() {

    private val _currencyRatios = EventLiveData<List<CurrencyRatio>>()
    val currencyRatios: LiveData<List<CurrencyRatio>> = _currencyRatios

    fun submitCurrencyRatios(data: List<CurrencyRatio>) {
        _currencyRatios.value = data
    }

}
