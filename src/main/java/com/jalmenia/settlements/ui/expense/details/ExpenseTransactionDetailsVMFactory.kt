/*
 * Builds the view model for the expense transaction details screen. It combines three per-screen
 * values (a transaction id, optional ExpenseTransactionParams and a callback taking a transaction
 * id) with a fixed set of use cases and a coroutine launcher. The Creator interface produces a
 * factory from the three per-screen values alone. Then create hands every held value straight to
 * the view model's constructor.
 */
package com.jalmenia.settlements.ui.expense.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.jalmenia.settlements.interactor.currency.GetCurrencyRatioUseCase
import com.jalmenia.settlements.interactor.epxense.DeleteExpenseTransactionUseCase
import com.jalmenia.settlements.interactor.epxense.GetExpenseTransactionUseCase
import com.jalmenia.settlements.interactor.epxense.GetExpenseUseCase
import com.jalmenia.settlements.interactor.epxense.GetNeedToShowInterstitialAdExpenseUseCase
import com.jalmenia.settlements.interactor.epxense.SaveExpenseTransactionUseCase
import com.jalmenia.settlements.interactor.epxense.UpdateExpenseTransactionUseCase
import com.jalmenia.settlements.interactor.features.GetReceiptFeatureAvailableUseCase
import com.jalmenia.settlements.interactor.personal.user.GetPMyselfUseCase
import com.jalmenia.settlements.model.ExpenseTransactionParams
import com.jalmenia.settlements.util.CoroutineLauncher

/**
 * Every constructor value is stored unchanged and only read inside create, so one factory instance
 * yields view models with identical inputs.
 */
class ExpenseTransactionDetailsVMFactory(
    private val transactionId: Long,
    private val transactionParams: ExpenseTransactionParams?,
    private val onTransactionCreatedAction: (transactionId: Long) -> Unit,
    private val getCurrencyRatioUseCase: GetCurrencyRatioUseCase,
    private val saveExpenseTransactionUseCase: SaveExpenseTransactionUseCase,
    private val updateExpenseTransactionUseCase: UpdateExpenseTransactionUseCase,
    private val getReceiptFeatureAvailableUseCase: GetReceiptFeatureAvailableUseCase,
    private val deleteExpenseTransactionsUseCase: DeleteExpenseTransactionUseCase,
    private val coroutineLauncher: CoroutineLauncher,
    private val getExpenseUseCase: GetExpenseUseCase,
    private val getPMyselfUseCase: GetPMyselfUseCase,
    private val getExpenseTransactionUseCase: GetExpenseTransactionUseCase,
    private val getNeedToShowInterstitialAdExpenseUseCase: GetNeedToShowInterstitialAdExpenseUseCase,
) : ViewModelProvider.Factory {

    /**
     * Takes just the per-screen values; an implementation supplies the remaining constructor
     * arguments itself.
     */
    interface Creator {
        fun create(
            transactionId: Long,
            transactionParams: ExpenseTransactionParams?,
            onTransactionCreatedAction: (transactionId: Long) -> Unit,
        ): ExpenseTransactionDetailsVMFactory
    }

    /**
     * modelClass is never read, so every request gets an ExpenseTransactionDetailsViewModel and
     * the unchecked cast to T only holds if the caller asks for that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A new instance is built on each call. The factory's transactionParams and
        // deleteExpenseTransactionsUseCase go to the parameters named params and
        // deleteExpenseTransactionUseCase.
        return ExpenseTransactionDetailsViewModel(
            transactionId = transactionId,
            params = transactionParams,
            getCurrencyRatioUseCase = getCurrencyRatioUseCase,
            saveExpenseTransactionUseCase = saveExpenseTransactionUseCase,
            updateExpenseTransactionUseCase = updateExpenseTransactionUseCase,
            deleteExpenseTransactionUseCase = deleteExpenseTransactionsUseCase,
            getReceiptFeatureAvailableUseCase = getReceiptFeatureAvailableUseCase,
            onTransactionCreatedAction = onTransactionCreatedAction,
            coroutineLauncher = coroutineLauncher,
            getNeedToShowInterstitialAdExpenseUseCase = getNeedToShowInterstitialAdExpenseUseCase,
            getExpenseUseCase = getExpenseUseCase,
            getPMyselfUseCase = getPMyselfUseCase,
            getExpenseTransactionUseCase = getExpenseTransactionUseCase,
        ) as T
    }
}
