/*
 * Builds the payer list for one group transaction from its transfers, the transaction, the group's
 * active members and the group, each read as the first value of its flow, in that order. Sender
 * transfers are matched to members, giving one entry per paying member in member order, plus
 * zero-amount entries for the others when asked.
 */
package com.jalmenia.settlements.interactor.group

import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.model.TransferDirection
import com.jalmenia.settlements.model.WhoPaid
import com.jalmenia.settlements.model.WhoPaidList
import com.jalmenia.settlements.repository.GTransactionRepository
import com.jalmenia.settlements.repository.GVUserRepository
import com.jalmenia.settlements.repository.GroupRepository
import com.jalmenia.settlements.repository.TransfersRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.first

/**
 * Returns list of [WhoPaid] (shares) for specific group transaction.
 */
class GetWhoPaidInTransactionUseCase @Inject constructor(
    private val transfersRepository: TransfersRepository,
    private val gvUserRepository: GVUserRepository,
    private val groupRepository: GroupRepository,
    private val transactionsRepository: GTransactionRepository,
) : ResultUseCase<GetWhoPaidInTransactionUseCase.Params, WhoPaidList>() {
    data class Params(
        val transactionId: Long,
        val getMembersWhoDidNotPay: Boolean,
    )

    override suspend fun executeActual(params: Params): WhoPaidList {
        val transfers = transfersRepository.getGTransfers(params.transactionId).first()
        val senders = transfers.filter { it.direction == TransferDirection.SENDER }
        val transaction = transactionsRepository.getTransaction(params.transactionId).first()
        /**
         * groupId is asserted non-null, so a transaction without a group throws here.
         */
        val members = gvUserRepository.getActiveUsersFromGroup(
            transaction.groupId!!
        ).first()
        /**
         * The group is used only for its currency, which goes on the zero-amount entries.
         */
        val group = groupRepository.getGroup(
            transaction.groupId
        ).first()
        return WhoPaidList().apply {
            members.forEach { member ->
                val sharedFinance = senders.find {
                    it.userId == member.id
                }?.let {
                    WhoPaid(member, it.amount, it.currency)
                } ?: if (params.getMembersWhoDidNotPay) WhoPaid(member, 0.0, group.currency)
                else null
                // Null means the member did not pay and zero entries were not asked for, so
                // nothing is added.
                sharedFinance?.let { add(it) }
            }
        }
    }
}
