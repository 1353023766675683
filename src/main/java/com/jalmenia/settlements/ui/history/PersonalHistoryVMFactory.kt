package com.jalmenia.settlements.ui.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalmenia.settlements.interactor.personal.transaction.DeletePTransactionsUseCase
import com.jalmenia.settlements.interactor.personal.transaction.GetMySettlementHistoryUseCase
import com.jalmenia.settlements.interactor.personal.transaction.GetNeedToShowVideoBeforeShowPTransactionUseCase
import com.jalmenia.settlements.interactor.personal.transaction.GetPersonTransactionsUseCase
import com.jalmenia.settlements.interactor.personal.transaction.SetApprovalStatusForPTransactionUseCase

/**
 * Builds PersonalHistoryViewModel for one person; a userId of -1 means the current user's own
 * history.
 */
class PersonalHistoryVMFactory(
    private val userId: Long,
    private val getMySettlementHistoryUseCase: GetMySettlementHistoryUseCase,
    private val getPersonTransactionsUseCase: GetPersonTransactionsUseCase,
    private val setApprovalStatusForPTransactionUseCase: SetApprovalStatusForPTransactionUseCase,
    private val deletePTransactionsUseCase: DeletePTransactionsUseCase,
    private val getNeedToShowVideoBeforeShowPTransactionUseCase: GetNeedToShowVideoBeforeShowPTransactionUseCase
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored and the cast to T is unchecked. Request only PersonalHistoryViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PersonalHistoryViewModel(
            userId,
            getMySettlementHistoryUseCase,
            getPersonTransactionsUseCase,
            setApprovalStatusForPTransactionUseCase,
            deletePTransactionsUseCase,
            getNeedToShowVideoBeforeShowPTransactionUseCase
        ) as T
    }

    /**
     * Callers get a factory by passing only the userId.
     */
    interface Creator {
        fun create(userId: Long): PersonalHistoryVMFactory
    }
}
