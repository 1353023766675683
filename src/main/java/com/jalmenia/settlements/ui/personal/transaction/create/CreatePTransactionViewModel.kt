/*
 * Backs a screen that creates or edits a personal transaction between two users. It loads the user
 * list and, when a transaction id is given, the existing transaction, then derives sender,
 * receiver, amount text and currency from them through MediatorLiveData sources. The typed
 * expression and the calculated amount arrive separately, and only the calculated amount, together
 * with both participants, drives the enabled state of the confirm action. Choosing a participant
 * outside the quick choices is two-step: a "with others" call sets a pending flag and fires a pick
 * event, and onParticipantPicked must follow to apply the chosen user. Confirming either moves
 * forward to details or sends the parameters back, depending on whether an existing transaction is
 * being changed.
 */
package com.jalmenia.settlements.ui.personal.transaction.create

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.jalmenia.settlements.toStringRounded
import com.jalmenia.settlements.arch.SingleLiveEvent
import com.jalmenia.settlements.arch.call
import com.jalmenia.settlements.arch.liveDataOf
import com.jalmenia.settlements.arch.toDoubleOrZero
import com.jalmenia.settlements.interactor.personal.transaction.GetPersonalTransactionUseCase
import com.jalmenia.settlements.interactor.personal.user.GetUsersUseCase
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.NO_ID
import com.jalmenia.settlements.model.PTransactionParams
import com.jalmenia.settlements.model.PVUser
import com.jalmenia.settlements.ui.base.BaseViewModel

class CreatePTransactionViewModel(
    internal val senderId: Long,
    internal val receiverId: Long,
    private val transactionId: Long,
    private val isChanging: Boolean,
    private val initAmount: Double,
    private val getUsersUseCase: GetUsersUseCase,
    private val getPersonalTransactionUseCase: GetPersonalTransactionUseCase
) : BaseViewModel() {

    /**
     * NO_ID marks a new transaction, and then nothing is loaded.
     */
    private val transactionExists = transactionId != NO_ID

    /**
     * For a new transaction this emits null, so observers of it keep their own defaults instead of
     * loaded values.
     */
    private val originalTransaction =
        if (transactionExists) {
            asSafeLiveData(handleErrors(getPersonalTransactionUseCase.run(transactionId)))
        } else {
            liveDataOf(null)
        }

    val users = asSafeLiveData(handleErrors(getUsersUseCase.run(Unit)))

    // Keeps the current user while still listed, otherwise picks the preselected one or the first user
    private val _sender: MediatorLiveData<PVUser> by lazy {
        MediatorLiveData<PVUser>().apply {
            addSource(users) {
                if (it?.contains(value) != true) {
                    value = it?.run { firstOrNull { user -> user.id == senderId } ?: firstOrNull() }
                }
            }
        }
    }
    val sender: LiveData<PVUser>
        get() = _sender

    /**
     * Same selection rule as the sender, but preselects by receiverId.
     */
    private val _receiver: MediatorLiveData<PVUser> by lazy {
        MediatorLiveData<PVUser>().apply {
            addSource(users) {
                if (it?.contains(value) != true) {
                    value = it?.run { firstOrNull { user -> user.id == receiverId } ?: firstOrNull() }
                }
            }
        }
    }
    val receiver: LiveData<PVUser>
        get() = _receiver

    private val _pickParticipantEvent = SingleLiveEvent<Unit>()
    val pickParticipantEvent: LiveData<Unit>
        get() = _pickParticipantEvent
    /**
     * These flags remember which side asked for a pick. If both are set before a pick arrives, the
     * one picked user fills both sides.
     */
    private var pendingSenderSelection = false
    private var pendingReceiverSelection = false

    /**
     * The loaded transaction's amount is applied only while the text is still blank, so a positive
     * initAmount or text already typed takes precedence.
     */
    private val _expression: MediatorLiveData<String> by lazy {
        MediatorLiveData<String>().apply {
            value = if (initAmount > 0) {
                initAmount.toStringRounded(2)
            } else ""

            addSource(originalTransaction) {
                if ((value.isNullOrBlank()) && it != null) {
                    value = it.amount.toStringRounded(2)
                }
            }
        }
    }
    val expression: LiveData<String>
        get() = _expression

    /**
     * Holds the calculated amount from onAmountCalculated, not the raw expression. Validation and
     * the emitted parameters read only this value.
     */
    private val amount = MutableLiveData<String>()

    private val _currencies = MediatorLiveData<List<Currency>>().apply {
        value = Currency.values().toList()
    }
    val currencies: LiveData<List<Currency>>
        get() = _currencies

    /**
     * A participant's currency is used only while no currency is chosen, and only if that
     * participant is not the current user. A non-null loaded transaction always overwrites the
     * current value.
     */
    private val _selectedCurrency = MediatorLiveData<Currency>().apply {
        addSource(sender) {
            if (it?.isMyself == false && value == null) {
                value = it.currency
            }
        }
        addSource(receiver) {
            if (it?.isMyself == false && value == null) {
                value = it.currency
            }
        }

        addSource(originalTransaction) {
            if (it != null) {
                value = it.currency
            }
        }
    }
    val selectedCurrency: LiveData<Currency>
        get() = _selectedCurrency

    /**
     * Stays false until the amount or a participant emits.
     */
    private val _goToDetailsEnabled = MediatorLiveData<Boolean>().apply {
        value = false
        addSource(amount) { resolveGoToDetailsEnabled() }
        addSource(_sender) { resolveGoToDetailsEnabled() }
        addSource(_receiver) { resolveGoToDetailsEnabled() }
    }
    val goToDetailsEnabled: LiveData<Boolean>
        get() = _goToDetailsEnabled

    private val _navigateToDetails = SingleLiveEvent<Pair<PTransactionParams, Long>>()
    val navigateToDetails: LiveData<Pair<PTransactionParams, Long>>
        get() = _navigateToDetails

    private val _navigateBackEvent = SingleLiveEvent<PTransactionParams>()
    val navigateBackEvent: LiveData<PTransactionParams> = _navigateBackEvent

    /**
     * Needs a positive amount, at least one side being the current user, and two different
     * participants. For example, "0" parses to 0.0 and disables the action, and choosing yourself
     * on both sides disables it because the two values are equal.
     */
    private fun resolveGoToDetailsEnabled() {
        _goToDetailsEnabled.value = !amount.value.isNullOrBlank() && amount.value.toDoubleOrZero() > 0.0 && (_sender.value?.isMyself == true || _receiver.value?.isMyself == true) && _sender.value != _receiver.value
    }

    /**
     * A new transaction goes forward with its id, which is NO_ID. An existing or changing one
     * returns its parameters to the previous screen. Sender, receiver and selected currency are
     * expected to be set.
     */
    fun onGoToDetailsClicked() {
        if (transactionId == NO_ID && !isChanging) {
            _navigateToDetails.value = PTransactionParams(
                sender.value!!.id,
                receiver.value!!.id,
                amount.value.toDoubleOrZero(),
                selectedCurrency.value!!
            ) to transactionId
        } else {
            _navigateBackEvent.value = PTransactionParams(
                sender.value!!.id,
                receiver.value!!.id,
                amount.value.toDoubleOrZero(),
                selectedCurrency.value!!
            )
        }
    }

    /**
     * The users source replaces a participant only when that participant drops out of the list, so
     * a user chosen here stays selected.
     */
    fun onSenderSelected(user: PVUser) {
        _sender.value = user
    }

    fun onSenderOthersSelected() {
        pendingSenderSelection = true
        _pickParticipantEvent.call()
    }

    fun onReceiverSelected(user: PVUser) {
        _receiver.value = user
    }

    fun onReceiverOthersSelected() {
        pendingReceiverSelection = true
        _pickParticipantEvent.call()
    }

    fun onParticipantPicked(user: PVUser) {
        if (pendingSenderSelection) {
            _sender.value = user
            pendingSenderSelection = false
        }

        if (pendingReceiverSelection) {
            _receiver.value = user
            pendingReceiverSelection = false
        }
    }

    fun onCurrencySelected(currency: Currency) {
        _selectedCurrency.value = currency
        resolveGoToDetailsEnabled()
    }

    /**
     * Both values are read first because writing _sender before reading receiver would hand the
     * new sender back to both sides.
     */
    fun onSwapClicked() {
        val sender = sender.value
        val receiver = receiver.value

        _sender.value = receiver
        _receiver.value = sender
    }

    /**
     * Keeps the raw text for display, while the numeric amount comes later through
     * onAmountCalculated.
     */
    fun onExpressionTyped(expression: String, value: String) {
        _expression.value = expression
    }

    fun onAmountCalculated(value: String) {
        amount.value = value
    }
}
