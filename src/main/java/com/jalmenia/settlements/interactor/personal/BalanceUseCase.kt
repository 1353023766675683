/*
 * Turns stored transactions into live balances for the myself user. getBalance re-sums one user's
 * transactions each time the repository emits a new list. getBalancesFlow converts each other
 * user's balance into myself's currency with getRatio. getMyselfWithBalance restarts that pipeline
 * whenever myself or the user list changes, adds the converted balances and flips the sign.
 */
package com.jalmenia.settlements.interactor.personal

import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.model.ApprovalStatus
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.PTransaction
import com.jalmenia.settlements.model.PVUser
import com.jalmenia.settlements.model.PVUserWithBalance
import com.jalmenia.settlements.model.periodsBetween
import com.jalmenia.settlements.repository.CurrencyRatioRepository
import com.jalmenia.settlements.repository.PTransactionRepository
import com.jalmenia.settlements.repository.PVUserRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

import org.joda.time.DateTime

abstract class BalanceUseCase<T, E : Any>(
    private val userRepository: PVUserRepository,
    private val transactionRepository: PTransactionRepository,
    private val localCurrencyRatioRepository: CurrencyRatioRepository,
    private val assetsCurrencyRatioRepository: CurrencyRatioRepository
) : ResultFlowUseCase<T, E>() {

    // Counts the occurrence itself plus every full period elapsed since its date
    private fun multiplier(transaction: PTransaction): Int {
        // Starts at 1, so a transaction with no period counts exactly once; a periodic one where
        // periodsBetween returns 3 counts 4 times.
        var i = 1
        transaction.period?.let { p ->
            val now = DateTime.now()
            val then = DateTime(transaction.date.time)
            val period = p.periodsBetween(then, now)
            i += period
        }
        return i
    }

    // Prefers the locally stored ratio and falls back to the bundled one
    protected suspend fun getRatio(curr1: Currency, curr2: Currency): Double {
        val r = localCurrencyRatioRepository.getRatio(curr1, curr2)
            ?: assetsCurrencyRatioRepository.getRatio(curr1, curr2)
        // If neither repository holds a ratio for the pair, the !! throws a NullPointerException.
        return r!!.ratio
    }

    fun getBalance(
        user: PVUser,
        considerArchived: Boolean = false
    ): Flow<Double> {
        return transactionRepository.getUserTransactions(user.id).map {
            // The loop, with its two user lookups per transaction, runs on the Default dispatcher
            // for every emitted list.
            withContext(Dispatchers.Default) {
                var balance = 0.0
                for (transaction in it) {
                    // Only transactions that are neither rejected nor waiting count toward the
                    // balance.
                    if (transaction.approvalStatus == ApprovalStatus.REJECTED || transaction.approvalStatus == ApprovalStatus.WAITING) {
                        continue
                    }
                    val sender = userRepository.getPVirtualUser(transaction.senderId)
                    val receiver = userRepository.getPVirtualUser(transaction.receiverId)
                    if (sender.isMyself || receiver.isMyself) {
                        // A transfer from myself to myself would cancel out, so it is skipped.
                        if (sender.isMyself && receiver.isMyself) continue
                        val myself = if (sender.isMyself) sender else receiver
                        // If either party is archived, the transaction counts only when
                        // considerArchived is true.
                        if (!considerArchived && (sender.isArchived || receiver.isArchived)) continue
                        // Amount 10, rate 2 and multiplier 4 move the balance by 80.
                        val amount = transaction.amount * transaction.rate * multiplier(transaction)
                        if (transaction.senderId == myself.id) {
                            balance -= amount
                        } else if (transaction.receiverId == myself.id) {
                            balance += amount
                        }
                    }
                }
                balance
            }
        }
    }

    fun getBalancesFlow(users: List<PVUser>, myself: PVUser) = users.map { u ->
        if (u != myself) {
            // Myself's own entry stays at 0, so it adds nothing to the total.
            getBalance(u).map { r -> r * getRatio(u.currency, myself.currency) }
        } else flowOf(0.0)
    }

    /**
     * flatMapLatest drops the old inner flows on each new emission, and combine emits only after
     * every balance flow has emitted once.
     */
    fun getMyselfWithBalance() = userRepository.getMyself().filterNotNull().flatMapLatest { myself ->
        userRepository.getUsers().flatMapLatest { users ->
            combine(getBalancesFlow(users, myself)) { b ->
                var res = 0.0
                b.forEach { res += it }
                res
            }.map { PVUserWithBalance(myself, -it) }
        }
    }

}
