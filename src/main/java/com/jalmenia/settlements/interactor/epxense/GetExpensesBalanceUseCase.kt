/*
 * Converts each expense's transactions into one balance in the current user's currency. Each
 * expense's balance is built from three groups. The first is its payment transactions. The second
 * is the group transfers whose user repository entry is marked as the current user. The third is
 * its expense transactions. Every amount is converted with getRatio and subtracted, so positive
 * amounts lower the balance. The current user is read once, before any expense is processed.
 */
package com.jalmenia.settlements.interactor.epxense

import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.ExpenseWithBalance
import com.jalmenia.settlements.model.ExpenseWithTransaction
import com.jalmenia.settlements.model.TransferDirection
import com.jalmenia.settlements.repository.CurrencyRatioRepository
import com.jalmenia.settlements.repository.GVUserRepository
import com.jalmenia.settlements.repository.PVUserRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

class GetExpensesBalanceUseCase @Inject constructor(
    private val userRepository: PVUserRepository,
    private val gVUserRepository: GVUserRepository,
    private val localCurrencyRatioRepository: CurrencyRatioRepository,
    private val assetsCurrencyRatioRepository: CurrencyRatioRepository
) : ResultUseCase<List<ExpenseWithTransaction>, List<ExpenseWithBalance>>() {

    // Falls back to the bundled ratios when no local ratio is stored
    suspend fun getRatio(curr1: Currency, curr2: Currency): Double {
        // The local lookup wins whenever it returns a ratio. If both repositories return null, the
        // !! throws a NullPointerException, which fails the whole balance computation.
        return (localCurrencyRatioRepository.getRatio(curr1, curr2)
            ?: assetsCurrencyRatioRepository.getRatio(curr1, curr2))!!.ratio
    }


    override suspend fun executeActual(params: List<ExpenseWithTransaction>): List<ExpenseWithBalance> {
        // Only the first value emitted by the flow is used. A null user stops the computation with
        // an IllegalStateException.
        val myself = userRepository.getMyself().first() ?: error("No Myself")
        return params.map { expenseWithData ->
            val paid = withContext(Dispatchers.Default) {
                // Each payment is multiplied by its ratio to the user's currency and subtracted.
                // For example, 10 at a ratio of 1.2 gives -12.
                expenseWithData.pTransactions.fold(0.0) { acc, pTransaction ->
                    acc - pTransaction.amount * getRatio(pTransaction.currency, myself.currency)
                }
            }
            // The outer fold threads the running total into the inner fold. Each group transaction
            // therefore adds only its own receiver amounts.
            val gVTransactionsSum = expenseWithData.gTransactions.fold(0.0) { total, gTransaction ->
                var transfers = gTransaction.transfers.filter { transfer ->
                    gVUserRepository.getUser(transfer.userId).first().isMe
                }
                withContext(Dispatchers.Default) {
                    transfers.fold(total) { acc, transfer ->
                        when (transfer.direction) {
                            // Sender transfers leave the total unchanged.
                            TransferDirection.SENDER -> acc
                            TransferDirection.RECEIVER ->
                                acc - transfer.amount * getRatio(transfer.currency, myself.currency)
                        }
                    }
                }
            }
            val eTransactionsSum = withContext(Dispatchers.Default) {
                expenseWithData.expenseTransactions.fold(0.0) { acc, expenseTransaction ->
                    acc - expenseTransaction.amount * getRatio(expenseTransaction.currency, myself.currency)
                }
            }
            // The three partial sums are added into one balance, tagged with the user's currency.
            ExpenseWithBalance(
                expenseWithData.expense,
                balance = paid
                        + gVTransactionsSum
                        + eTransactionsSum,
                currency = myself.currency
            )
        }
    }
}
