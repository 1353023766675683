/*
 * Turns the stream of a user's transaction lists into a stream of net balances. Each emitted list
 * is reduced again to one Double, and each transaction's transfers are scaled by that
 * transaction's multiplier.
 */
package com.jalmenia.settlements.interactor.group

import com.jalmenia.settlements.interactor.FlowUseCase
import com.jalmenia.settlements.model.TransferDirection
import com.jalmenia.settlements.model.ext.multiplier
import com.jalmenia.settlements.repository.GTransactionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

abstract class GroupBalanceUseCase<P, T>(
    private val transactionRepository: GTransactionRepository
) : FlowUseCase<P, T>() {
    fun getBalance(userId: Long): Flow<Double> {
        return transactionRepository.getTransactionsForUser(userId)
            .map { transactions ->
                var result = 0.0
                for (transaction in transactions) {
                    // first() reads only the current transfer snapshot, so a later change to
                    // transfers alone recomputes nothing until the transaction flow emits again.
                    val transfers = transactionRepository.getGTransfersForUser(userId, transaction.id)
                        .first()
                    val multiplier = transaction.multiplier()
                    // This transaction's transfers are summed, scaled by its multiplier and added to the running total
                    result += multiplier * withContext(Dispatchers.Default) {
                        transfers.fold(0.0) { acc, transfer ->
                            when (transfer.direction) {
                                // Sent amounts count positive and received ones negative, after
                                // conversion by rate: amount 10 at rate 2 adds 20 as SENDER and
                                // subtracts 20 as RECEIVER.
                                TransferDirection.SENDER -> acc + transfer.amount * transfer.rate
                                TransferDirection.RECEIVER -> acc - transfer.amount * transfer.rate
                            }
                        }
                    }
                }
                // An empty transaction list yields 0.0.
                result
            }
    }
}
