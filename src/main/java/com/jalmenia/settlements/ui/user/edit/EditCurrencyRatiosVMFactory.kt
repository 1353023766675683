/*
 * Builds EditCurrencyRatiosViewModel for ViewModelProvider, passing on the user id, group id,
 * target currency and both default-ratio use cases given to this factory's constructor.
 */
package com.jalmenia.settlements.ui.user.edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.jalmenia.settlements.interactor.group.GetDefaultCurrencyRatiosForGroupUseCase
import com.jalmenia.settlements.interactor.personal.edit.GetDefaultCurrencyRatiosForUserUseCase
import com.jalmenia.settlements.model.Currency

class EditCurrencyRatiosVMFactory(
    private val userId: Long,
    private val targetCurrency: Currency,
    private val groupId: Long,
    private val getDefaultCurrencyRatiosForUserUseCase: GetDefaultCurrencyRatiosForUserUseCase,
    private val getDefaultCurrencyRatiosForGroupUseCase: GetDefaultCurrencyRatiosForGroupUseCase,
) : ViewModelProvider.Factory {

    /**
     * create ignores modelClass and always returns an EditCurrencyRatiosViewModel; the cast to T
     * is unchecked, so requesting any other class fails only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        EditCurrencyRatiosViewModel(
            userId = userId,
            groupId = groupId,
            targetCurrency = targetCurrency,
            getDefaultCurrencyRatiosForUserUseCase = getDefaultCurrencyRatiosForUserUseCase,
            getDefaultCurrencyRatiosForGroupUseCase = getDefaultCurrencyRatiosForGroupUseCase,
        ) as T

    /**
     * Takes only the per-screen ids and currency; the implementation must supply both use cases.
     */
    interface Creator {
        fun create(
            userId: Long,
            groupId: Long,
            targetCurrency: Currency,
        ) : EditCurrencyRatiosVMFactory
    }

}
