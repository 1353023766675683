/*
 * Builds the view model for the person screen through assisted injection: callers obtain a
 * Creator, call its create with the per-screen values userId, isFriend and categoryId, and pass
 * the returned factory to a ViewModelProvider. The provider then calls create(modelClass), which
 * combines those three values with the use cases supplied by the dependency graph and passes them
 * all, in a fixed order, to PVUserViewModel. The factory keeps no other state, so each
 * PVUserViewModel it builds receives the same three values and the same use case instances.
 */
package com.jalmenia.settlements.ui.user

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.jalmenia.settlements.interactor.app.IsNeedToShowSyncForPremiumUseCase
import com.jalmenia.settlements.interactor.app.NotePUserScreenLaunchedIfTrialUseCase
import com.jalmenia.settlements.interactor.features.GetIsPremiumUseCase
import com.jalmenia.settlements.interactor.features.GetIsPremiumUsedUseCase
import com.jalmenia.settlements.interactor.group.GetGroupsWithBalancesByPUserIdUseCase
import com.jalmenia.settlements.interactor.personal.category.GetCategoriesUseCase
import com.jalmenia.settlements.interactor.personal.sync.SharePVUserUseCase
import com.jalmenia.settlements.interactor.personal.sync.UnsyncPVUserUseCase
import com.jalmenia.settlements.interactor.personal.transaction.GetNeedToShowVideoBeforeShowPTransactionUseCase
import com.jalmenia.settlements.interactor.personal.transaction.GetPTransactionsWithSenderAndReceiverUseCase
import com.jalmenia.settlements.interactor.personal.transaction.SetApprovalStatusForPTransactionUseCase
import com.jalmenia.settlements.interactor.personal.user.GetPersonWithBalanceUseCase
import com.jalmenia.settlements.interactor.personal.user.SavePVUserUseCase
import com.jalmenia.settlements.interactor.service.GetUserStatusUseCase
import com.jalmenia.settlements.interactor.settings.GetDefaultCurrencyUseCase

import dagger.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject

class UserVMFactory @AssistedInject constructor(
    @Assisted("userId")private val userId: Long,
    @Assisted("isFriend") private val isFriend: Boolean,
    @Assisted("categoryId") private val categoryId: Long,
    private val getPersonUseCase: GetPersonWithBalanceUseCase,
    private val savePVUserUseCase: SavePVUserUseCase,
    private val getGroupsWithBalancesByPUserId: GetGroupsWithBalancesByPUserIdUseCase,
    private val getCategoriesUseCase: GetCategoriesUseCase,
    private val sharePVUserUseCase: SharePVUserUseCase,
    private val unsyncPVUserUseCase: UnsyncPVUserUseCase,
    private val getPTransactionsWithSenderAndReceiverUseCase: GetPTransactionsWithSenderAndReceiverUseCase,
    private val setApprovalStatusForPTransactionUseCase: SetApprovalStatusForPTransactionUseCase,
    private val getDefaultCurrencyUseCase: GetDefaultCurrencyUseCase,
    private val getIsPremiumUseCase: GetIsPremiumUseCase,
    private val getUserStatusUseCase: GetUserStatusUseCase,
    private val getIsPremiumUsedUseCase: GetIsPremiumUsedUseCase,
    private val getNeedToShowVideoBeforeShowPTransactionUseCase: GetNeedToShowVideoBeforeShowPTransactionUseCase,
    private val notePUserScreenLaunchedIfTrialUseCase: NotePUserScreenLaunchedIfTrialUseCase,
    private val isNeedToShowSyncForPremiumUseCase: IsNeedToShowSyncForPremiumUseCase
) : ViewModelProvider.Factory {

    /**
     * Only the three keyed values are passed by the caller. The implementation of this interface
     * supplies every other constructor argument, so adding a use case to the constructor needs no
     * change here.
     */
    @AssistedInject.Factory
    interface Creator {
        fun create(
            @Assisted("userId") userId: Long,
            @Assisted("isFriend") isFriend: Boolean,
            @Assisted("categoryId") categoryId: Long
        ): UserVMFactory
    }

    /**
     * modelClass is ignored and a PVUserViewModel is always built, so callers must request
     * PVUserViewModel or one of its supertypes for the cast to hold. The arguments are positional
     * and must follow the order of PVUserViewModel's constructor; userId and categoryId are both
     * Long and would compile if swapped.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        PVUserViewModel(
            userId, isFriend, categoryId, getPersonUseCase, savePVUserUseCase,
            getGroupsWithBalancesByPUserId,
            getCategoriesUseCase, sharePVUserUseCase, unsyncPVUserUseCase,
            getPTransactionsWithSenderAndReceiverUseCase, setApprovalStatusForPTransactionUseCase,
            getDefaultCurrencyUseCase, getIsPremiumUseCase, getUserStatusUseCase,
            getIsPremiumUsedUseCase, getNeedToShowVideoBeforeShowPTransactionUseCase,
            notePUserScreenLaunchedIfTrialUseCase, isNeedToShowSyncForPremiumUseCase
        ) as T
}
