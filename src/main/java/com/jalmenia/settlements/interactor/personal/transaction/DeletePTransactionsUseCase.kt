/*
 * Deletes a batch of personal transactions by id, skipping any that the approval check rejects.
 * For each permitted one, a linked group transaction is removed first, locally with its transfers
 * and remotely when it has a uuid. The personal transaction is then deleted locally and through
 * the service repository.
 */
package com.jalmenia.settlements.interactor.personal.transaction

import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.model.canDeletePTransaction
import com.jalmenia.settlements.repository.GTransactionRepository
import com.jalmenia.settlements.repository.PTransactionRepository
import com.jalmenia.settlements.repository.ServiceRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class DeletePTransactionsUseCase @Inject constructor(
    private val pTransactionsRepository: PTransactionRepository,
    private val gTransactionRepository: GTransactionRepository,
    private val serviceRepository: ServiceRepository
) : ResultUseCase<List<Long>, Boolean>() {

    // Returns false if at least one of the transactions could not be deleted.
    override suspend fun executeActual(params: List<Long>): Boolean {
        // Stays true for an empty list; a single rejected id turns it false, but the loop still
        // goes on through the remaining ids.
        var canDeleteAll = true

        params.forEach { id ->
            val transaction = pTransactionsRepository.getTransactionById(id).first()

            if (canDeletePTransaction(transaction.approvalStatus, transaction.createdByMe)) {
                gTransactionRepository.getGTransactionByPTransactionId(id).firstOrNull()?.let { gTransaction ->
                    gTransactionRepository.deleteTransactionWithTransfers(gTransaction)
                    // Without a uuid only the local group copy is removed.
                    gTransaction.uuid?.let { uuid -> serviceRepository.deleteGTransaction(uuid) }
                }

                pTransactionsRepository.deleteTransaction(id)
                serviceRepository.deletePTransaction(transaction)
            } else {
                canDeleteAll = false
            }
        }

        return canDeleteAll
    }
}
