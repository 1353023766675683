/*
 * Works out a suggested list of payments that settles a group's balances, and turns a chosen
 * payment into arguments for the arrange-debt screen. collectData reads the group currency and
 * each member's balance, splits members into creditors and debtors, sorts both lists and hands
 * them to createTransactions, which pairs the heads of the lists greedily and publishes the result
 * and the empty-placeholder flag. onMenuClicked opens the options dialog only when both users are
 * active. onArrange and onMoveToPSettlements both go through prepareData, which looks up the
 * paying user and emits ArrangeDebtArgs.
 */
package com.jalmenia.settlements.ui.groups.settlements.arrangement

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.jalmenia.settlements.DELTA
import com.jalmenia.settlements.R
import com.jalmenia.settlements.arch.SingleLiveEvent
import com.jalmenia.settlements.arch.call
import com.jalmenia.settlements.interactor.group.GetGVirtualUserWithBalanceUseCase
import com.jalmenia.settlements.interactor.group.GetGroupUseCase
import com.jalmenia.settlements.interactor.group.GetPeopleWithGroupBalancesUseCase
import com.jalmenia.settlements.model.ArrangementTransaction
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.GTransaction
import com.jalmenia.settlements.model.GVUserWithBalanceAndCurrency
import com.jalmenia.settlements.model.WhoPaid
import com.jalmenia.settlements.model.WhoPaidList
import com.jalmenia.settlements.ui.base.BaseViewModel

import java.util.Collections
import java.util.Comparator

import kotlin.math.abs

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ArrangementViewModel(
    private val groupId: Long,
    private val getPeopleWithGroupBalancesUseCase: GetPeopleWithGroupBalancesUseCase,
    private val getGroupUseCase: GetGroupUseCase,
    private val getGVirtualUserWithBalanceUseCase: GetGVirtualUserWithBalanceUseCase
) : BaseViewModel() {

    /**
     * Assigned in collectData just before createTransactions runs, which stamps it on every
     * suggested payment.
     */
    private lateinit var currency: Currency

    private val _settlements = MutableLiveData<List<ArrangementTransaction>?>()

    private val _showArrangementDialogEvent = SingleLiveEvent<ArrangementTransaction>()

    private val _navigateToArrangeDebtEvent = SingleLiveEvent<ArrangeDebtArgs>()

    private val _emptyPlaceholderVisible = MutableLiveData<Boolean>()

    /**
     * Holds the payment whose options dialog is open; onArrangementOptionsClosed resets it to
     * null.
     */
    private val _selectedItem = MutableLiveData<ArrangementTransaction?>()

    private val _showUsersNotActiveDialog = SingleLiveEvent<Unit>()

    /**
     * Ascending by balance, so the creditor owed the least sits at index 0.
     */
    private val creditorsComparator =
        Comparator<GVUserWithBalanceAndCurrency> { o1, o2 -> o1.balance.compareTo(o2.balance) }
    /**
     * Ascending by absolute balance, so the smallest debt sits at index 0, for example -5 before
     * -20.
     */
    private val debtorsComparator =
        Comparator<GVUserWithBalanceAndCurrency> { o1, o2 -> abs(o1.balance).compareTo(abs(o2.balance)) }

    val settlements: LiveData<List<ArrangementTransaction>?>
        get() = _settlements
    val showArrangementDialogEvent: LiveData<ArrangementTransaction>
        get() = _showArrangementDialogEvent
    val navigateToArrangeDebtEvent: LiveData<ArrangeDebtArgs>
        get() = _navigateToArrangeDebtEvent
    val emptyPlaceholderVisible: LiveData<Boolean>
        get() = _emptyPlaceholderVisible
    val selectedItem: LiveData<ArrangementTransaction?>
        get() = _selectedItem
    val showUsersNotActiveDialog: LiveData<Unit> = _showUsersNotActiveDialog

    fun collectData() {
        safeViewModelScope.launch {
            // first() takes only the current emission, so later group changes are not picked up by
            // this call.
            val group = handleErrors(getGroupUseCase.run(groupId)).first()
            currency = group.currency

            val creditors = mutableListOf<GVUserWithBalanceAndCurrency>()
            val debtors = mutableListOf<GVUserWithBalanceAndCurrency>()
            val peopleWithBalances = getPeopleWithGroupBalancesUseCase.run(groupId).first()
            // Members whose balance is exactly zero go into neither list and never appear in a
            // payment.
            peopleWithBalances.forEach {
                when {
                    it.balance > 0 -> {
                        // Creditor
                        creditors.add(it)
                    }
                    it.balance < 0 -> {
                        // Debtor
                        debtors.add(it)
                    }
                }
            }

            // Both lists must be sorted before createTransactions, because it always works on
            // index 0 of each.
            Collections.sort(creditors, creditorsComparator)
            Collections.sort(debtors, debtorsComparator)

            val transactions = createTransactions(creditors, debtors)
            _settlements.value = transactions
        }
    }

    private fun createTransactions(creditors: MutableList<GVUserWithBalanceAndCurrency>, debtors: MutableList<GVUserWithBalanceAndCurrency>): List<ArrangementTransaction> {
        val transactions = ArrayList<ArrangementTransaction>()

        // Each pass removes at least one entry, a debtor in the first branch and a creditor in the
        // second, so the loop ends once either side runs out.
        while (creditors.size > 0 && debtors.size > 0) {
            val creditor = creditors[0]
            val debtor = debtors[0]
            when {
                // The creditor is owed more than the debtor owes, by more than DELTA. Example:
                // creditor 30, debtor -10 gives a payment of 10, the creditor drops to 20 and the
                // debtor is removed.
                creditor.balance > abs(debtor.balance) && abs(creditor.balance - abs(debtor.balance)) > DELTA -> {
                    // debtor balance = 0
                    transactions.add(
                        ArrangementTransaction(
                            fromUserId = debtor.user.id,
                            fromUserName = debtor.user.name,
                            fromUser = debtor.user,
                            toUserId = creditor.user.id,
                            toUserName = creditor.user.name,
                            toUser = creditor.user,
                            amount = abs(debtor.balance),
                            currency = currency
                        )
                    )
                    creditors[0] = creditor.copy(balance = creditor.balance - abs(debtor.balance))
                    debtors.removeAt(0)
                    // Re-sorting after shrinking the head keeps the smallest remaining creditor at
                    // index 0.
                    Collections.sort(creditors, creditorsComparator)
                }
                else -> {
                    // creditors balance = 0
                    transactions.add(
                        ArrangementTransaction(
                            fromUserId = debtor.user.id,
                            fromUserName = debtor.user.name,
                            fromUser = debtor.user,
                            toUserId = creditor.user.id,
                            toUserName = creditor.user.name,
                            toUser = creditor.user,
                            amount = creditor.balance,
                            currency = currency
                        )
                    )
                    creditors.removeAt(0)
                    // Within DELTA the two balances count as equal, so the debtor is settled too.
                    // For example, creditor 10 and debtor -10.000001 both leave the lists.
                    if (abs(creditor.balance - abs(debtor.balance)) < DELTA) {
                        // debtor's balance = 0
                        debtors.removeAt(0)
                    } else {
                        // debtor's balance = debtor balance + creditors balance -> still have debt
                        debtors[0] = debtor.copy(balance = debtor.balance + creditor.balance)
                        // Example: creditor 10, debtor -25 gives a payment of 10, and the debtor
                        // stays with -15, re-sorted among the other debtors.
                        Collections.sort(debtors, debtorsComparator)
                    }
                }
            }
        }
        // True when no payment was produced, which happens when there were no creditors or no
        // debtors to begin with.
        _emptyPlaceholderVisible.value = (transactions.isEmpty())

        return transactions
    }

    /**
     * Only when both sides are active is the item marked as selected and the dialog shown.
     * Otherwise only the inactive-users event fires and the selection is left unchanged.
     */
    fun onMenuClicked(arrangement: ArrangementTransaction) {
        if (arrangement.fromUser.isActive && arrangement.toUser.isActive) {
            _selectedItem.value = arrangement
            _showArrangementDialogEvent.value = arrangement
        } else {
            _showUsersNotActiveDialog.call()
        }
    }

    fun onArrange(arrangement: ArrangementTransaction) {
        prepareData(arrangement, GTransaction.TransactionType.SETTLE)
    }

    fun onMoveToPSettlements(arrangement: ArrangementTransaction) {
        prepareData(arrangement, GTransaction.TransactionType.MOVE_TO_PERSONAL)
    }

    fun onArrangementOptionsClosed() {
        _selectedItem.value = null
    }

    private fun prepareData(arrangement: ArrangementTransaction, transactionType: GTransaction.TransactionType) {
        // Picks the description string from the type. Any other type returns here, before any
        // lookup, and emits nothing.
        val descriptionId = when (transactionType) {
            GTransaction.TransactionType.SETTLE -> R.string.debt_arrangement
            GTransaction.TransactionType.MOVE_TO_PERSONAL -> R.string.move_to_personal
            else -> return
        }

        val whoPaidList = WhoPaidList()

        safeViewModelScope.launch {
            // Fetched by fromUserId, the paying side of the suggested payment, so the single
            // WhoPaid entry credits that user with the whole amount.
            val creditor = getGVirtualUserWithBalanceUseCase.run(Pair(groupId, arrangement.fromUserId)).first()

            whoPaidList.add(
                WhoPaid(
                    creditor.user,
                    arrangement.amount,
                    arrangement.currency
                )
            )

            // The payer is both whoPaidId and the only WhoPaid entry, and toUserId is the
            // receiver. creating is true and transactionId keeps its default of -1.
            _navigateToArrangeDebtEvent.value = ArrangeDebtArgs(
                arrangement.fromUserId,
                whoPaidList,
                receiverId = arrangement.toUserId,
                groupId = groupId,
                descriptionId = descriptionId,
                amount = arrangement.amount,
                currency = arrangement.currency,
                transactionType = transactionType,
                creating = true
            )
        }
    }

    /**
     * Navigation payload for the arrange-debt screen. The same shape serves both the settle and
     * the move-to-personal actions, told apart by transactionType and descriptionId.
     */
    data class ArrangeDebtArgs(
        val whoPaidId: Long,
        val whoPaidList: WhoPaidList,
        val transactionId: Long = -1,
        val receiverId: Long,
        val groupId: Long,
        val descriptionId: Int,
        val amount: Double,
        val currency: Currency,
        val transactionType: GTransaction.TransactionType,
        val creating: Boolean
    )
}
