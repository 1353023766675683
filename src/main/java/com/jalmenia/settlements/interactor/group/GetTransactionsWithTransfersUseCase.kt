/*
 * Builds a live list of transaction summaries for one group id. It combines the group flow with
 * the group's transactions-with-transfers flow. On each emission, every transaction becomes a
 * GTransactionInfo holding its sender-side total, the group currency, the sending and receiving
 * users, and the creator and last updater. Transfers and users are read once each with first(), so
 * a change to them alone does not trigger a new emission.
 */
package com.jalmenia.settlements.interactor.group

import com.jalmenia.settlements.interactor.FlowUseCase
import com.jalmenia.settlements.model.GTransactionInfo
import com.jalmenia.settlements.model.GVUser
import com.jalmenia.settlements.model.TransferDirection
import com.jalmenia.settlements.repository.GVUserRepository
import com.jalmenia.settlements.repository.GroupRepository
import com.jalmenia.settlements.repository.TransfersRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

class GetTransactionsWithTransfersUseCase @Inject constructor(
    private val groupRepository: GroupRepository,
    private val transfersRepository: TransfersRepository,
    private val gvUserRepository: GVUserRepository,
) : FlowUseCase<Long, List<GTransactionInfo>>() {
    /**
     * params is the group id and feeds both group repository flows.
     */
    override fun run(params: Long): Flow<List<GTransactionInfo>> {
        return groupRepository.getGroup(params).combine(
            groupRepository.getTransactionWithTransfers(params),
        ) { group, transactions ->
            transactions.map { transactionWithTransfers ->
                val transactionTotal = transactionWithTransfers.transfers.sumOf {
                    if (it.direction == TransferDirection.SENDER) {
                        it.amount * it.rate
                    } else {
                        0.0
                    }
                }
                // Transfers are fetched again by transaction id rather than taken from the
                // embedded list, and first() suspends until that flow emits.
                val transfers = transfersRepository.getGTransfers(transactionWithTransfers.transaction.id).first()
                val fromUsers = mutableListOf<GVUser>()
                val toUsers = mutableListOf<GVUser>()

                // Any direction other than SENDER goes to toUsers, with one user lookup per
                // transfer, so a user appears once for each transfer they take part in.
                for (transfer in transfers) {
                    val transferSender = gvUserRepository.getUser(transfer.userId).first()
                    if (transfer.direction == TransferDirection.SENDER) {
                        fromUsers += transferSender
                    } else {
                        toUsers += transferSender
                    }
                }

                val createdBy = gvUserRepository.getUser(transactionWithTransfers.transaction.createdById).first()
                // updatedBy stays null when the transaction has no updater id.
                val updatedBy = transactionWithTransfers.transaction.updatedById?.let {
                    gvUserRepository.getUser(it).first()
                }

                GTransactionInfo(
                    transactionWithTransfers.transaction,
                    transactionTotal,
                    group.currency,
                    fromUsers,
                    toUsers,
                    createdBy,
                    updatedBy,
                )
            }
        }
    }
}
