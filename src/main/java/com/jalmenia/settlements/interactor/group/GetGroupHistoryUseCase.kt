/*
 * Produces a live list of transaction summaries, either for every group of one user or for a
 * single group. The chosen group source is switched through flatMapLatest, so each new group list
 * cancels the previous per-group flows and starts fresh ones. Each group's
 * transactions-with-transfers flow is turned into GTransactionInfo items by totalling sender
 * amounts and looking up users through one-shot reads of the transfer and user repositories.
 * Per-group results are concatenated in group order.
 */
package com.jalmenia.settlements.interactor.group

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.model.GTransactionInfo
import com.jalmenia.settlements.model.GVUser
import com.jalmenia.settlements.model.Group
import com.jalmenia.settlements.model.TransferDirection
import com.jalmenia.settlements.repository.GVUserRepository
import com.jalmenia.settlements.repository.GroupRepository
import com.jalmenia.settlements.repository.TransfersRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class GetGroupHistoryUseCase @Inject constructor(
    private val groupRepository: GroupRepository,
    private val transfersRepository: TransfersRepository,
    private val gvUserRepository: GVUserRepository,
    private val errorBundleFactory: ErrorBundleFactory,
) : ResultFlowUseCase<GetGroupHistoryUseCase.Params, List<GTransactionInfo>>(errorBundleFactory) {

    override fun runActual(params: Params): Flow<List<GTransactionInfo>> {
        // gvUserId takes precedence: when both ids are set, groupId is ignored, and when both are
        // -1 the result is an empty list.
        val groupsFlow: Flow<List<Group>> = when {
            params.gvUserId != -1L -> groupRepository.getGroupsByGUserId(params.gvUserId)
            params.groupId != -1L -> groupRepository.getGroup(params.groupId).map { listOf(it) }
            else -> flowOf(emptyList())
        }

        return groupsFlow.flatMapLatest { groups ->
            val groupFlows = groups.map { group ->
                getTransactionInfoListFlow(group)
            }
            // Emits only after every group flow has emitted once; results stay in group order.
            // combine over no flows would end without emitting, so no groups give an empty list.
            if (groupFlows.isEmpty()) flowOf(emptyList())
            else combine(groupFlows) { arrayOfLists ->
                arrayOfLists.toList().flatten()
            }
        }
    }

    /**
     * Re-emits only when the group's transaction data emits; transfer and user lookups use
     * first(), so later changes to users alone do not refresh the list.
     */
    private fun getTransactionInfoListFlow(group: Group): Flow<List<GTransactionInfo>> {
        return groupRepository.getTransactionWithTransfers(group.id).map { transactionWithTransfers ->
            withContext(Dispatchers.Default) {
                // Each transaction yields exactly one GTransactionInfo, in the repository's order.
                transactionWithTransfers.map {
                    // Only SENDER transfers count, each scaled by its rate: 10 at rate 2 plus 5 at
                    // rate 1 gives 25, reported in the group's currency.
                    val sum = it.transfers.filter { it.direction == TransferDirection.SENDER }
                        .sumOf { it.amount * it.rate }
                    // Senders and receivers come from this separate fetch, not from it.transfers.
                    val allTransfers = transfersRepository.getGTransfers(it.transaction.id).first()
                    val senders = ArrayList<GVUser>()
                    val receivers = ArrayList<GVUser>()
                    allTransfers.forEach {
                        // One lookup per transfer, so a user with two transfers in the same
                        // direction appears twice.
                        val user = gvUserRepository.getUser(it.userId).first()
                        // Any direction other than SENDER is treated as a receiver.
                        when (it.direction) {
                            TransferDirection.SENDER -> {
                                senders += user
                            }
                            else -> {
                                receivers += user
                            }
                        }
                    }
                    val createdBy = gvUserRepository.getUser(it.transaction.createdById).first()
                    // Stays null when the transaction has no updatedById.
                    val updatedBy = it.transaction.updatedById?.let { gvUserRepository.getUser(it).first() }
                    GTransactionInfo(
                        transaction = it.transaction,
                        amount = sum,
                        currency = group.currency,
                        senders = senders,
                        receivers = receivers,
                        creator = createdBy,
                        updater = updatedBy
                    )
                }
            }
        }
    }

    /**
     * A value of -1 marks an id as unset.
     */
    data class Params(val groupId: Long, val gvUserId: Long)
}
