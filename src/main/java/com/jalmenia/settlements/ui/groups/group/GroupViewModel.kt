/*
 * Backs a screen that shows one group's balance and its latest transactions, and lets the user
 * rename the group and change its currency or image before saving. Everything flows from
 * groupWithBalance, which is loaded once: the balance text, the selected currency and the
 * transaction list all come from it, and the list in turn drives the empty-history and
 * currency-enabled flags. Name and currency edits stay in LiveData until onSaveOptionClicked
 * passes them, with the delegate's image state, to the update use case. Navigation and dialog
 * signals are one-shot SingleLiveEvents.
 */
package com.jalmenia.settlements.ui.groups.group

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.jalmenia.settlements.MAX_ITEMS
import com.jalmenia.settlements.R
import com.jalmenia.settlements.arch.SingleLiveEvent
import com.jalmenia.settlements.arch.call
import com.jalmenia.settlements.arch.liveDataOf
import com.jalmenia.settlements.interactor.group.GetGroupWithBalanceUseCase
import com.jalmenia.settlements.interactor.group.GetTransactionsWithTransfersUseCase
import com.jalmenia.settlements.interactor.group.UpdateGroupUseCase
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.CurrencyRatio
import com.jalmenia.settlements.model.GTransactionInfo
import com.jalmenia.settlements.model.GroupWithBalance
import com.jalmenia.settlements.model.ImagePath
import com.jalmenia.settlements.ui.base.BaseViewModel
import com.jalmenia.settlements.ui.common.image.ImageDelegate
import com.jalmenia.settlements.ui.common.image.ImageDelegateImpl
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class GroupViewModel(
    private val groupId: Long,
    private val getGroupWithBalanceUseCase: GetGroupWithBalanceUseCase,
    private val updateGroupUseCase: UpdateGroupUseCase,
    private val getTransactionsWithTransfersUseCase: GetTransactionsWithTransfersUseCase,
    private val imageDelegate: ImageDelegate = ImageDelegateImpl()
) : BaseViewModel(), ImageDelegate by imageDelegate {

    /**
     * Reads only the first emission, so later changes to the group are not pushed here. It also
     * seeds the image delegate with the stored avatar, or with null when there is none.
     */
    val groupWithBalance: LiveData<GroupWithBalance> = safeLiveData {
        val balance = getGroupWithBalanceUseCase.run(groupId).first()
        emit(balance)
        submitInitialImage(balance.group.avatar?.let { photoUri ->
            ImagePath(photoUri)
        })
    }

    private val _showAllTransactionsButtonVisibility = MutableLiveData<Boolean>()
    val showAllTransactionsButtonVisibility: LiveData<Boolean> = _showAllTransactionsButtonVisibility

    private val _navigateToHistoryEvent = SingleLiveEvent<Long>()
    val navigateToHistoryEvent: LiveData<Long> = _navigateToHistoryEvent
    /**
     * These use getters because their backing fields are declared further down, and property
     * initializers run in order, so a direct assignment here would capture null.
     */
    val navigateBackEvent: LiveData<Unit>
        get() = _navigateBackEvent
    val navigateToTransactionEvent: LiveData<Long>
        get() = _navigateToTransactionEvent
    val selectedCurrency: LiveData<Currency>
        get() = _selectedCurrency


    /**
     * Joins the balance and the group's currency with a single space.
     */
    val balance: LiveData<String> = Transformations.map(groupWithBalance) { "${it.balance} ${it.group.currency}" }
    /**
     * switchMap starts a fresh collection each time groupWithBalance emits. Because that source
     * emits once, only one transaction collection runs.
     */
    val transactions: LiveData<List<GTransactionInfo>> = Transformations.switchMap(groupWithBalance) { group ->
        if (group != null) {
            safeLiveData {
                val flow = getTransactionsWithTransfersUseCase.run(group.group.id)
                flow.collect { transactionsWithTransfers ->
                    // Only the first three are shown here; the button leads to the full history
                    _showAllTransactionsButtonVisibility.value = transactionsWithTransfers.size > MAX_ITEMS
                    // The size check is strict, so a list exactly MAX_ITEMS long shows every item
                    // and keeps the button hidden.
                    emit(transactionsWithTransfers.take(MAX_ITEMS))
                }
            }
        } else {
            _showAllTransactionsButtonVisibility.value = false
            liveDataOf(emptyList())
        }

    }

    val noHistoryVisibility: LiveData<Boolean> = Transformations.map(transactions) { transactions ->
        transactions.isEmpty()
    }

    /**
     * The currency may only change while the group has no transactions; this is the same condition
     * as noHistoryVisibility.
     */
    val currencyEnabled: LiveData<Boolean> = Transformations.map(transactions) { transactions ->
        transactions.isEmpty()
    }

    private var currencyRatios: List<CurrencyRatio> = emptyList()

    private val _navigateBackEvent = SingleLiveEvent<Unit>()
    private val _navigateToTransactionEvent = SingleLiveEvent<Long>()


    private val _showCurrencyDisabledDialog = SingleLiveEvent<Int>()
    val showCurrencyDisabledDialog: LiveData<Int> = _showCurrencyDisabledDialog

    private val _name = MutableLiveData<String>()
    val name: LiveData<String> = _name

    private val _nameError = SingleLiveEvent<Unit>()
    val nameError: LiveData<Unit> = _nameError

    val currencies: LiveData<List<Currency>> by lazy {
        MutableLiveData<List<Currency>>().apply {
            value = Currency.values().toList()
        }
    }

    /**
     * Lazy, so addSource runs on first access, after groupWithBalance exists. A choice made
     * through onCurrencySelected replaces the group's currency, and because the source emits once,
     * that choice sticks.
     */
    private val _selectedCurrency: MediatorLiveData<Currency> by lazy {
        MediatorLiveData<Currency>().apply {
            addSource(groupWithBalance) { groupWithBalance ->
                value = groupWithBalance?.group?.currency
            }
        }
    }

    /**
     * _name starts as null and is set only by onNameChanged, so saving before any edit raises
     * nameError. A missing currency returns silently. Navigation back waits until execute has
     * finished.
     */
    fun onSaveOptionClicked() {
        val name = _name.value

        if (name.isNullOrBlank()) {
            call(_nameError)
            return
        }

        val currency = selectedCurrency.value ?: return

        safeViewModelScope.launch {
            updateGroupUseCase.execute(UpdateGroupUseCase.Params(name, groupId, currency, imageWasChanged, actualImage.value, currencyRatios))
            call(_navigateBackEvent)
        }
    }

    fun onCurrencySelected(item: Currency) {
        _selectedCurrency.value = item
    }

    fun onNameChanged(text: String) {
        _name.value = text
    }

    fun onTransactionInfoClicked(item: GTransactionInfo) {
        _navigateToTransactionEvent.value = item.transaction.id
    }

    fun onShowAllTransactionsClicked() {
        _navigateToHistoryEvent.value = groupId
    }

    /**
     * The dialog also appears before transactions have loaded, because currencyEnabled is still
     * null then.
     */
    fun onDisabledCurrencyClicked() {
        if (currencyEnabled.value != true) {
            _showCurrencyDisabledDialog.value = R.string.you_cant_change_currency
        }
    }
}
