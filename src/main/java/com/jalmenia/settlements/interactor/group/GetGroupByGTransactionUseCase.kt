/*
 * Resolves a transaction id into a live stream of the group that the transaction belongs to,
 * following the transaction if its group changes.
 */
package com.jalmenia.settlements.interactor.group

import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.model.Group
import com.jalmenia.settlements.repository.GTransactionRepository
import com.jalmenia.settlements.repository.GroupRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

class GetGroupByGTransactionUseCase @Inject constructor(
    private val groupRepository: GroupRepository,
    private val transactionRepository: GTransactionRepository
) : ResultFlowUseCase<Long, Group>() {

    /**
     * Each new transaction item cancels observation of the previously found group and switches to
     * the group named by its groupId.
     */
    override fun runActual(params: Long): Flow<Group> =
        transactionRepository.getTransaction(params).transformLatest {
            // A transaction with a null groupId throws NullPointerException here, which ends the
            // flow.
            emitAll(groupRepository.getGroup(it.groupId!!))
        }
}
