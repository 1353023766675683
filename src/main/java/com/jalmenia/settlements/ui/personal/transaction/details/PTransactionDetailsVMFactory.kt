/*
 * Builds the personal transaction details view model from two kinds of input: per-screen values (a
 * transaction id, optional PTransactionParams and a callback taking a Long) and a fixed set of use
 * cases plus a CoroutineLauncher. The Creator interface takes only the per-screen values, so
 * whatever implements it must supply the rest. Each create call passes everything held into a new
 * PTransactionDetailsViewModel.
 */
package com.jalmenia.settlements.ui.personal.transaction.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalmenia.settlements.interactor.currency.GetCurrencyRatioUseCase
import com.jalmenia.settlements.interactor.features.GetReceiptFeatureAvailableUseCase
import com.jalmenia.settlements.interactor.personal.transaction.DeletePTransactionsUseCase
import com.jalmenia.settlements.interactor.personal.transaction.GetNeedToShowAdBeforeCreatePTransactionUseCase
import com.jalmenia.settlements.interactor.personal.transaction.GetPTransactionStatusUseCase
import com.jalmenia.settlements.interactor.personal.transaction.GetPersonalTransactionUseCase
import com.jalmenia.settlements.interactor.personal.transaction.SavePTransactionUseCase
import com.jalmenia.settlements.interactor.personal.transaction.SetApprovalStatusForPTransactionUseCase
import com.jalmenia.settlements.interactor.personal.transaction.SetPTransactionViewedUseCase
import com.jalmenia.settlements.interactor.personal.transaction.UpdatePTransactionUseCase
import com.jalmenia.settlements.interactor.personal.user.GetPVirtualUserUseCase
import com.jalmenia.settlements.model.PTransactionParams
import com.jalmenia.settlements.util.CoroutineLauncher

/**
 * transactionParams may be null and is handed to the view model unchanged.
 */
class PTransactionDetailsVMFactory(
    private val transactionId: Long,
    private val transactionParams: PTransactionParams?,
    private val onTransactionCreatedAction: (Long) -> Unit,
    private val getPersonalTransactionUseCase: GetPersonalTransactionUseCase,
    private val getPVirtualUserUseCase: GetPVirtualUserUseCase,
    private val getCurrencyRatioUseCase: GetCurrencyRatioUseCase,
    private val savePTransactionUseCase: SavePTransactionUseCase,
    private val updatePTransactionUseCase: UpdatePTransactionUseCase,
    private val getReceiptFeatureAvailableUseCase: GetReceiptFeatureAvailableUseCase,
    private val getPTransactionStatusUseCase: GetPTransactionStatusUseCase,
    private val setApprovalStatusForPTransactionUseCase: SetApprovalStatusForPTransactionUseCase,
    private val deletePTransactionsUseCase: DeletePTransactionsUseCase,
    private val coroutineLauncher: CoroutineLauncher,
    private val setPTransactionViewedUseCase: SetPTransactionViewedUseCase,
    private val getNeedToShowAdBeforeCreatePTransactionUseCase: GetNeedToShowAdBeforeCreatePTransactionUseCase
) : ViewModelProvider.Factory {

    /**
     * Returns a factory rather than a view model, letting the caller give the id, params and
     * callback at the point of use.
     */
    interface Creator {
        fun create(
            transactionId: Long,
            transactionParams: PTransactionParams?,
            onTransactionCreatedAction: (Long) -> Unit
        ): PTransactionDetailsVMFactory
    }

    /**
     * The modelClass argument is never read; every call constructs a new
     * PTransactionDetailsViewModel and casts it to T, so asking for any other class gets a
     * mismatched object back.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Arguments are positional and do not follow the field order: setPTransactionViewedUseCase
        // comes before deletePTransactionsUseCase and the callback sits after them, so any
        // constructor change must be mirrored here in the same order.
        return PTransactionDetailsViewModel(
            transactionId,
            transactionParams,
            getPersonalTransactionUseCase,
            getPVirtualUserUseCase,
            getCurrencyRatioUseCase,
            savePTransactionUseCase,
            updatePTransactionUseCase,
            getReceiptFeatureAvailableUseCase,
            getPTransactionStatusUseCase,
            setApprovalStatusForPTransactionUseCase,
            setPTransactionViewedUseCase,
            deletePTransactionsUseCase,
            onTransactionCreatedAction,
            coroutineLauncher,
            getNeedToShowAdBeforeCreatePTransactionUseCase
        ) as T
    }
}
