/*
 * Holds the state of a screen for creating one group transaction: sender, receiver, transaction
 * type, currency and amount, seeded from primaryParams and from the group's active users and group
 * data loaded through the two use cases. Sender, receiver and currency are mediators that fill in
 * defaults once users or the group emit, and the on-handlers let the view change them. A
 * disallowed combination is rejected by posting a string resource id on showErrorDialogEvent. The
 * two navigation handlers read the current selections, build a copy of primaryParams and emit it
 * with the transaction type through single-fire events.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.create

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.jalmenia.settlements.R
import com.jalmenia.settlements.arch.SingleLiveEvent
import com.jalmenia.settlements.arch.liveDataOf
import com.jalmenia.settlements.arch.toDoubleOrZero
import com.jalmenia.settlements.interactor.group.GetActiveUsersFromGroupUseCase
import com.jalmenia.settlements.interactor.group.GetGroupUseCase
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.GTransaction
import com.jalmenia.settlements.model.GTransactionParams
import com.jalmenia.settlements.model.GTransactionReceiver
import com.jalmenia.settlements.model.GVUser
import com.jalmenia.settlements.model.WhoPaid
import com.jalmenia.settlements.model.WhoPaidList
import com.jalmenia.settlements.toStringRounded
import com.jalmenia.settlements.ui.base.BaseViewModel

class CreateGTransactionViewModel(
    private val primaryParams: GTransactionParams,
    transactionType: GTransaction.TransactionType,
    getActiveUsersFromGroupUseCase: GetActiveUsersFromGroupUseCase,
    getGroupUseCase: GetGroupUseCase
) : BaseViewModel() {

    /**
     * Set by onExpressionTyped; while false, onGoToDetailsClicked parses the raw expression
     * instead of the displayed amount string.
     */
    private var amountChangedManually = false

    /**
     * Both the sender and receiver mediators observe this list, so their defaults only appear
     * after it emits while they are observed.
     */
    val users = handleErrors(getActiveUsersFromGroupUseCase.run(primaryParams.groupId))
        .asSafeLiveData()

    // Keeps the current sender while it is still among the users, otherwise picks the preset sender or the first user
    private val _selectedSender by lazy {
        MediatorLiveData<GVUser>().apply {
            addSource(users) { userList ->
                val oldValue = value
                if (oldValue == null || userList == null || !userList.contains(oldValue)) {
                    // An empty list leaves the sender null, since neither find nor firstOrNull
                    // yields a user.
                    value = userList?.find { it.id == primaryParams.senderId }
                        ?: userList?.firstOrNull()
                }
            }
        }
    }
    // Set once: the preset receiver if present among the users, otherwise multiple receivers
    private val _selectedReceiver by lazy {
        MediatorLiveData<GTransactionReceiver>().apply {
            addSource(users) { userList ->
                if (value == null) {
                    // A null list also ends in Multiple, and because value is then non-null, later
                    // user lists never replace it.
                    value = userList?.find { it.id == primaryParams.receiverId }?.let {
                        GTransactionReceiver.Target(it)
                    } ?: GTransactionReceiver.Multiple
                }
            }
        }
    }
    private val group = handleErrors(getGroupUseCase.run(primaryParams.groupId))
        .asSafeLiveData()
    val transactionTypes = liveDataOf(GTransaction.TransactionType.values().toList())
    private val _selectedTransactionType =
        MutableLiveData(transactionType)
    private val _transactionTypeSelectorEnabled = MutableLiveData(true)

    val currencies = liveDataOf(Currency.values().toList())
    // Defaults to the group currency until one is chosen
    private val _selectedCurrency by lazy {
        MediatorLiveData<Currency>().apply {
            addSource(group) { group ->
                if (value == null) {
                    value = group?.currency
                }
            }
        }
    }
    /**
     * The displayed amount starts from toStringRounded(2), while the expression keeps the
     * unrounded toString; a null preset amount gives empty strings for both.
     */
    private val roundedPrimaryAmount =
        primaryParams.amount?.toStringRounded(2) ?: ""
    private val _expression = MutableLiveData(primaryParams.amount?.toString() ?: "")
    private val _amount = MutableLiveData(roundedPrimaryAmount)
    private val _navigateToCreateMultipleGTransaction =
        SingleLiveEvent<Pair<GTransactionParams, GTransaction.TransactionType>>()
    private val _showErrorDialogEvent = SingleLiveEvent<Int>()
    val showErrorDialogEvent: LiveData<Int> = _showErrorDialogEvent
    /**
     * Reads amount through its getter during construction, so this must stay below the _amount
     * initializer.
     */
    private val _goToDetailsEnabled = MediatorLiveData<Boolean>().apply {
        addSource(amount) { amount ->
            value = !amount.isNullOrBlank() && amount.toDoubleOrZero() > 0
        }
    }
    private val _navigateToDetailsEvent =
        SingleLiveEvent<Pair<GTransactionParams, GTransaction.TransactionType>>()

    val selectedSender: LiveData<GVUser>
        get() = _selectedSender
    val selectedReceiver: LiveData<GTransactionReceiver>
        get() = _selectedReceiver
    val selectedTransactionType: LiveData<GTransaction.TransactionType>
        get() = _selectedTransactionType
    val transactionTypeSelectorEnabled: LiveData<Boolean>
        get() = _transactionTypeSelectorEnabled
    val selectedCurrency: LiveData<Currency>
        get() = _selectedCurrency
    val expression: LiveData<String>
        get() = _expression
    val amount: LiveData<String>
        get() = _amount
    val navigateToCreateMultipleGTransaction: LiveData<Pair<GTransactionParams, GTransaction.TransactionType>>
        get() = _navigateToCreateMultipleGTransaction
    val goToDetailsEnabled: LiveData<Boolean>
        get() = _goToDetailsEnabled
    val navigateToDetailsEvent: LiveData<Pair<GTransactionParams, GTransaction.TransactionType>>
        get() = _navigateToDetailsEvent

    fun onTransactionTypeSelected(type: GTransaction.TransactionType) {
        when {
            // This check comes first, so while Multiple is selected every type change is refused,
            // even choosing PAY again.
            _selectedReceiver.value == GTransactionReceiver.Multiple -> _showErrorDialogEvent.value =
                R.string.only_pay_allowed
            type == GTransaction.TransactionType.MOVE_TO_PERSONAL -> {
                val isSenderMe =
                    _selectedSender.value?.let { senderUser -> senderUser.isMe == true } ?: false
                val isReceiverMe =
                    _selectedReceiver.value?.let { receiver -> if (receiver is GTransactionReceiver.Target) receiver.user.isMe == true else false }
                        ?: false
                // Allowed only when exactly one side is the current user: me to someone else or
                // someone else to me passes, while me to me or neither fails. A missing sender or
                // a Multiple receiver counts as not me.
                if (listOf(
                        isSenderMe,
                        isReceiverMe
                    ).count { it } == 1
                ) {
                    _selectedTransactionType.value = type
                } else {
                    _showErrorDialogEvent.value = R.string.move_to_personal_is_not_allowed
                }
            }
            else -> _selectedTransactionType.value = type
        }
    }

    fun onReceiverSelected(user: GVUser) {
        _selectedReceiver.value = GTransactionReceiver.Target(user)
    }

    fun onMultipleReceiversSelected() {
        // A null type also falls into the error branch.
        when (_selectedTransactionType.value) {
            GTransaction.TransactionType.PAY -> _selectedReceiver.value =
                GTransactionReceiver.Multiple
            else -> _showErrorDialogEvent.value =
                R.string.only_one_receiver_allowed_for_selected_transaction_type
        }
    }

    fun onSenderSelected(user: GVUser) {
        _selectedSender.value = user
    }

    fun onCurrencySelected(currency: Currency) {
        _selectedCurrency.value = currency
    }

    /**
     * If the typed expression parses to the preset amount, the amount counts as unchanged: preset
     * 20.0 and typed "20" gives 20.0, so the flag stays false. An expression that is not a plain
     * number, such as "10+10", marks it as changed.
     */
    fun onExpressionTyped(expression: String, result: String) {
        val expressionAmount =
            try {
                expression.toDouble()
            } catch (e: Exception) {
                0
            }
        amountChangedManually = expressionAmount != primaryParams.amount
        _expression.value = expression
        // result is the value computed by the caller, not derived from expression here.
        _amount.value = result
    }

    fun onMultiplePayersSelected() {
        if (_selectedTransactionType.value != GTransaction.TransactionType.PAY) {
            _showErrorDialogEvent.value = R.string.multiple_payers_option_is_not_allowed
        } else {
            // Uses the displayed result rather than the expression; the type fallback is never
            // reached in practice because the check above guarantees PAY.
            val amount = _amount.value.toDoubleOrZero()
            val currency = _selectedCurrency.value ?: primaryParams.currency
            val type = _selectedTransactionType.value ?: GTransaction.TransactionType.PAY
            _navigateToCreateMultipleGTransaction.value = primaryParams.copy(
                amount = amount,
                currency = currency
            ) to type
        }
    }

    fun onSwapClicked() {
        val oldSender = _selectedSender.value
        val oldReceiver = _selectedReceiver.value
        // Swapping needs a single Target receiver; with Multiple or no receiver nothing changes. A
        // null sender leaves the receiver null after the swap.
        when (oldReceiver) {
            is GTransactionReceiver.Target -> {
                _selectedSender.value = oldReceiver.user
                _selectedReceiver.value = oldSender?.let { GTransactionReceiver.Target(it) }
            }
            else -> Unit
        }
    }

    /**
     * Same path as choosing multiple payers, including the PAY-only check.
     */
    fun onPaidAFewPeopleClicked() {
        onMultiplePayersSelected()
    }

    fun onGoToDetailsClicked() {
        // With an untouched preset of 12.345, the expression "12.345" is parsed, so the unrounded
        // value is kept rather than the two-decimal display. A missing or unparseable value, or
        // any missing selection below, returns without navigating.
        val amount = (if (!amountChangedManually) _expression.value else _amount.value)?.toDoubleOrNull() ?: return
        val sender = _selectedSender.value ?: return
        val currency = _selectedCurrency.value ?: return
        val transactionType = _selectedTransactionType.value ?: return
        val senderWhoPaid =
            WhoPaid(
                user = sender,
                amount = amount,
                currency = currency
            )
        // The sender is recorded as the only payer for the full amount.
        val whoPaidList = WhoPaidList().apply { add(senderWhoPaid) }
        // -1L stands for no single receiver, used both for Multiple and for no selection.
        val receiverId = _selectedReceiver.value?.let { receiver ->
            (receiver as? GTransactionReceiver.Target)?.user?.id ?: -1L
        } ?: -1L
        val updatedGTransactionParams = primaryParams.copy(
            receiverId = receiverId,
            whoPaidList = whoPaidList,
            currency = currency
        )
        // Emitted through SingleLiveEvent, so the navigation fires once per click.
        _navigateToDetailsEvent.value = updatedGTransactionParams to transactionType
    }
}
