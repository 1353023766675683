/*
 * Turns the stream of one user's personal transactions into a stream of the same transactions,
 * each paired with its sender and receiver user records, which are looked up again every time the
 * transaction list emits.
 */
package com.jalmenia.settlements.interactor.personal.transaction

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.model.PTransactionWithSenderAndReceiver
import com.jalmenia.settlements.repository.PTransactionRepository
import com.jalmenia.settlements.repository.PVUserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class GetPTransactionsWithSenderAndReceiverUseCase @Inject constructor(
    private val pTransactionRepository: PTransactionRepository,
    val pvUserRepository: PVUserRepository,
    private val errorBundleFactory: ErrorBundleFactory
) : ResultFlowUseCase<GetPTransactionsWithSenderAndReceiverUseCase.Params, List<PTransactionWithSenderAndReceiver>>(
    errorBundleFactory
) {

    /**
     * Each list emission starts two user lookups per transaction, run one after another. An empty
     * list gives an empty result with no lookups.
     */
    override fun runActual(
        params: Params
    ): Flow<List<PTransactionWithSenderAndReceiver>> =
        pTransactionRepository
            .getUserTransactions(params.pvUserId)
            .map { transactionList ->
                transactionList.map { transaction ->
                    val sender = pvUserRepository.getUser(transaction.senderId).first()
                    val receiver = pvUserRepository.getUser(transaction.receiverId).first()
                    PTransactionWithSenderAndReceiver(
                        transaction, sender, receiver
                    )
                }
            }

    data class Params(val pvUserId: Long)
}
