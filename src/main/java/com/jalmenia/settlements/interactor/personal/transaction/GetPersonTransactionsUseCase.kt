/*
 * Pairs each transaction in a user's transaction stream with its sender and receiver records.
 * Every list the repository emits is reversed, then enriched entry by entry on the Default
 * dispatcher, and comes out as one output list.
 */
package com.jalmenia.settlements.interactor.personal.transaction

import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.model.PTransactionWithSenderAndReceiver
import com.jalmenia.settlements.repository.PTransactionRepository
import com.jalmenia.settlements.repository.PVUserRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class GetPersonTransactionsUseCase @Inject constructor(
    private val transactionRepository: PTransactionRepository,
    private val pvUserRepository: PVUserRepository
) :
    ResultFlowUseCase<Long, List<PTransactionWithSenderAndReceiver>>() {
    /**
     * params is the user id passed straight to the repository.
     */
    override fun runActual(params: Long): Flow<List<PTransactionWithSenderAndReceiver>> {
        return transactionRepository.getUserTransactions(params).map {
            withContext(Dispatchers.Default) {
                // Reversal flips the repository order, e.g. [a, b, c] becomes [c, b, a].
                it.reversed()
            }
        }.map { transactions ->
            withContext(Dispatchers.Default) {
                // Lookups run one after another, two per transaction, so n transactions make 2n
                // repository calls before the list is emitted.
                transactions.map { transaction ->
                    val sender = pvUserRepository.getPVirtualUser(transaction.senderId)
                    val receiver = pvUserRepository.getPVirtualUser(transaction.receiverId)
                    PTransactionWithSenderAndReceiver(transaction, sender, receiver)
                }
            }
        }
    }
}
