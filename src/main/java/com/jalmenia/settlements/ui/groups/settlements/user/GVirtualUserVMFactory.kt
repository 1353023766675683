/*
 * Supplies GVUserViewModel instances for one user and one group. The two ids and the use cases are
 * fixed when the factory is built, and each create call passes them unchanged into a new view
 * model. The nested Creator interface lets callers obtain a factory by giving only the two ids.
 */
package com.jalmenia.settlements.ui.groups.settlements.user

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalmenia.settlements.interactor.group.GetGTransfersUseCase
import com.jalmenia.settlements.interactor.group.GetGVirtualUserWithBalanceUseCase
import com.jalmenia.settlements.interactor.group.GetGroupUseCase
import com.jalmenia.settlements.interactor.group.GetGroupsByGUserIdUseCase
import com.jalmenia.settlements.interactor.group.GetTransactionsWithTransfersUseCase
import com.jalmenia.settlements.interactor.group.IsAnyUserInGroupOccupiedByMeUseCase
import com.jalmenia.settlements.interactor.group.SaveGVUserUseCase
import com.jalmenia.settlements.interactor.personal.transaction.SetApprovalStatusForPTransactionUseCase
import com.jalmenia.settlements.interactor.personal.user.GetPersonWithBalanceUseCase
import com.jalmenia.settlements.interactor.settings.GetDefaultCurrencyUseCase

class GVirtualUserVMFactory(
    private val userId: Long,
    private val groupId: Long,
    private val getGroupUseCase: GetGroupUseCase,
    private val getGVirtualUserWithBalanceUseCase: GetGVirtualUserWithBalanceUseCase,
    private val saveGVUserUseCase: SaveGVUserUseCase,
    private val getTransactionsWithTransfersUseCase: GetTransactionsWithTransfersUseCase,
    private val getGroupsByGUserId: GetGroupsByGUserIdUseCase,
    private val getPersonWithBalanceUseCase: GetPersonWithBalanceUseCase,
    private val getGTransfersUseCase: GetGTransfersUseCase,
    private val setApprovalStatusForPTransactionUseCase: SetApprovalStatusForPTransactionUseCase,
    private val isAnyUserInGroupOccupiedByMeUseCase: IsAnyUserInGroupOccupiedByMeUseCase,
    private val getDefaultCurrencyUseCase: GetDefaultCurrencyUseCase
) : ViewModelProvider.Factory {
    /**
     * modelClass is never inspected: every call builds a GVUserViewModel and casts it to T.
     * Because of erasure that cast is unchecked, so asking for any other class fails only where
     * the caller uses the result. Arguments are passed by position, so their order follows
     * GVUserViewModel's parameters rather than this constructor's order.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = GVUserViewModel(
        userId,
        groupId,
        getGroupUseCase,
        getGVirtualUserWithBalanceUseCase,
        saveGVUserUseCase,
        getGroupsByGUserId,
        getPersonWithBalanceUseCase,
        getTransactionsWithTransfersUseCase,
        getGTransfersUseCase,
        setApprovalStatusForPTransactionUseCase,
        isAnyUserInGroupOccupiedByMeUseCase,
        getDefaultCurrencyUseCase
    ) as T

    /**
     * The implementation supplies the use cases, while the two ids are passed in at call time.
     */
    interface Creator {
        fun create(userId: Long, groupId: Long): GVirtualUserVMFactory
    }
}
