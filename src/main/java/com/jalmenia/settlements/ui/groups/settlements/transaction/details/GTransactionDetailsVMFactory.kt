/*
 * Builds the view model for the group transaction details screen. GTransactionDetailsVMFactory
 * holds two kinds of input: per-screen values (the transaction id, description suggestions,
 * optional params, optional type and a callback taking a Long) and a fixed set of use cases plus a
 * CoroutineLauncher. The nested Creator takes only the per-screen values, so whatever implements
 * it must supply the use cases itself. When the lifecycle library asks the factory for a view
 * model, every stored value is handed unchanged to one new GTransactionDetailsViewModel.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.jalmenia.settlements.interactor.currency.GetCurrencyRatioUseCase
import com.jalmenia.settlements.interactor.features.GetReceiptFeatureAvailableUseCase
import com.jalmenia.settlements.interactor.group.GetCurrencyByGTransactionUseCase
import com.jalmenia.settlements.interactor.group.GetForWhomListInTransactionUseCase
import com.jalmenia.settlements.interactor.group.GetForWhomUseCase
import com.jalmenia.settlements.interactor.group.GetGTransactionUseCase
import com.jalmenia.settlements.interactor.group.GetGroupByGTransactionUseCase
import com.jalmenia.settlements.interactor.group.GetGroupCurrencyByTransactionUseCase
import com.jalmenia.settlements.interactor.group.GetGroupCurrencyUseCase
import com.jalmenia.settlements.interactor.group.GetGroupUseCase
import com.jalmenia.settlements.interactor.group.GetInitialForWhomListUseCase
import com.jalmenia.settlements.interactor.group.GetMembersToSettleUseCase
import com.jalmenia.settlements.interactor.group.GetNeedToShowAdBeforeCreateGTransactionUseCase
import com.jalmenia.settlements.interactor.group.GetRateByTransactionUseCase
import com.jalmenia.settlements.interactor.group.GetWhoPaidInTransactionUseCase
import com.jalmenia.settlements.interactor.group.SaveGTransactionUseCase
import com.jalmenia.settlements.interactor.group.SetGTransactionViewedUseCase
import com.jalmenia.settlements.interactor.group.UpdateGTransactionUseCase
import com.jalmenia.settlements.interactor.pref.GetAssociatedPUserId
import com.jalmenia.settlements.model.GTransaction
import com.jalmenia.settlements.model.GTransactionParams
import com.jalmenia.settlements.util.CoroutineLauncher

/**
 * Stores its arguments only to forward them; it does no loading or checking of its own. A null
 * gTransactionParams or transactionType is kept as null and passed on as is, so the view model
 * decides what those cases mean.
 */
class GTransactionDetailsVMFactory(
    private val transactionId: Long,
    private val descriptions: List<String>,
    private val gTransactionParams: GTransactionParams?,
    private val transactionType: GTransaction.TransactionType?,
    private val onTransactionCreatedAction: (Long) -> Unit,
    private val getGTransactionUseCase: GetGTransactionUseCase,
    private val getWhoPaidInTransactionUseCase: GetWhoPaidInTransactionUseCase,
    private val getInitialForWhomListUseCase: GetInitialForWhomListUseCase,
    private val getForWhomListInTransactionUseCase: GetForWhomListInTransactionUseCase,
    private val getGroupCurrencyByTransactionUseCase: GetGroupCurrencyByTransactionUseCase,
    private val getGroupCurrencyUseCase: GetGroupCurrencyUseCase,
    private val getForWhomUseCase: GetForWhomUseCase,
    private val saveGTransactionUseCase: SaveGTransactionUseCase,
    private val updateGTransactionUseCase: UpdateGTransactionUseCase,
    private val getRateByTransactionUseCase: GetRateByTransactionUseCase,
    private val getCurrencyByTransactionUseCase: GetCurrencyByGTransactionUseCase,
    private val getCurrencyRatioUseCase: GetCurrencyRatioUseCase,
    private val getGroupByGTransactionUseCase: GetGroupByGTransactionUseCase,
    private val getGroupUseCase: GetGroupUseCase,
    private val getReceiptFeatureAvailableUseCase: GetReceiptFeatureAvailableUseCase,
    private val setGTransactionViewedUseCase: SetGTransactionViewedUseCase,
    private val getAssociatedPUserId: GetAssociatedPUserId,
    private val getMembersToSettleUseCase: GetMembersToSettleUseCase,
    private val coroutineLauncher: CoroutineLauncher,
    private val getNeedToShowAdBeforeCreateGTransactionUseCase: GetNeedToShowAdBeforeCreateGTransactionUseCase,
) : ViewModelProvider.Factory {

    // Lets a caller make a factory from screen arguments alone, keeping the long list of use-case
    // dependencies out of the calling code.
    interface Creator {
        /**
         * The parameter order here (descriptions before transactionId) differs from the
         * constructor's (transactionId first). Implementations should pass these values by name,
         * not by position, so the two lists cannot get out of step.
         */
        fun create(
            descriptions: List<String>,
            transactionId: Long,
            gTransactionParams: GTransactionParams?,
            transactionType: GTransaction.TransactionType?,
            onTransactionCreatedAction: (Long) -> Unit,
        ): GTransactionDetailsVMFactory
    }

    // modelClass is never read, so this always builds a GTransactionDetailsViewModel no matter
    // which class is asked for. Because of type erasure, the cast to T is not checked here. If a
    // caller asks for an unrelated class, a ClassCastException only appears later, where that
    // caller uses the result as its own type. Each call makes a new view model, but every one of
    // them shares the same use-case instances and the same onTransactionCreatedAction callback
    // held by this factory.
    override fun <T : ViewModel> create(modelClass: Class<T>): T = GTransactionDetailsViewModel(
        descriptions = descriptions,
        transactionId = transactionId,
        gTransactionParams = gTransactionParams,
        transactionType = transactionType,
        getGTransactionUseCase = getGTransactionUseCase,
        getWhoPaidInTransactionUseCase = getWhoPaidInTransactionUseCase,
        getInitialForWhomListUseCase = getInitialForWhomListUseCase,
        getForWhomListInTransactionUseCase = getForWhomListInTransactionUseCase,
        getGroupCurrencyByTransactionUseCase = getGroupCurrencyByTransactionUseCase,
        getGroupCurrencyUseCase = getGroupCurrencyUseCase,
        getForWhomUseCase = getForWhomUseCase,
        saveGTransactionUseCase = saveGTransactionUseCase,
        updateGTransactionUseCase = updateGTransactionUseCase,
        getRateByTransactionUseCase = getRateByTransactionUseCase,
        getCurrencyByTransactionUseCase = getCurrencyByTransactionUseCase,
        getGroupByGTransactionUseCase = getGroupByGTransactionUseCase,
        getGroupUseCase = getGroupUseCase,
        getCurrencyRatioUseCase = getCurrencyRatioUseCase,
        getReceiptFeatureAvailableUseCase = getReceiptFeatureAvailableUseCase,
        setGTransactionViewedUseCase = setGTransactionViewedUseCase,
        getMembersToSettleUseCase = getMembersToSettleUseCase,
        getAssociatedPUserId = getAssociatedPUserId,
        coroutineLauncher = coroutineLauncher,
        onTransactionCreatedAction = onTransactionCreatedAction,
        getNeedToShowAdBeforeCreateGTransactionUseCase = getNeedToShowAdBeforeCreateGTransactionUseCase
    ) as T
}
