/*
 * Turns the repository's stream of transactions into a stream of the same transactions in reverse
 * order, each paired with its sender and receiver users. Each list the repository emits goes
 * through two mapping stages, both run on the Default dispatcher.
 */
package com.jalmenia.settlements.interactor.personal.transaction

import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.model.PTransaction
import com.jalmenia.settlements.model.PTransactionWithSenderAndReceiver
import com.jalmenia.settlements.repository.PTransactionRepository
import com.jalmenia.settlements.repository.PVUserRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class GetMySettlementHistoryUseCase @Inject constructor(
    private val transactionRepository: PTransactionRepository,
    val pvUserRepository: PVUserRepository
) : ResultFlowUseCase<Unit, List<PTransactionWithSenderAndReceiver>>() {

    override fun runActual(params: Unit): Flow<List<PTransactionWithSenderAndReceiver>> {
        // Each new repository list is reversed and then enriched, so every emission re-runs all
        // user lookups for the whole list.
        return transactionRepository.getTransactions()
            .map { list: List<PTransaction> ->
                withContext(Dispatchers.Default) { list.reversed() }
            }
            .map { listInv ->
                withContext(Dispatchers.Default) {
                    listInv.map {
                        // Users are looked up one transaction at a time, two lookups each, so 10
                        // transactions cost 20 lookups per emission.
                        val sender = pvUserRepository.getPVirtualUser(it.senderId)
                        val receiver = pvUserRepository.getPVirtualUser(it.receiverId)
                        PTransactionWithSenderAndReceiver(
                            it,
                            sender,
                            receiver
                        )
                    }
                }
            }
    }
}
