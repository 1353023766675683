package com.jalmenia.settlements.interactor.group

import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.interactor.deleteAttachmentSafely
import com.jalmenia.settlements.repository.GTransactionRepository
import com.jalmenia.settlements.repository.ServiceRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * Deletes group transactions by id, each with its transfers, locally first and then on the server.
 */
class DeleteGTransactionsUseCase @Inject constructor(
    private val gTransactionRepository: GTransactionRepository,
    private val serviceRepository: ServiceRepository
) : ResultUseCase<List<Long>, Unit>() {

    override suspend fun executeActual(params: List<Long>) {
        params.forEach { id ->
            // An id with no stored transaction is skipped.
            val transaction = gTransactionRepository.getTransaction(id).first() ?: return@forEach

            gTransactionRepository.deleteTransactionWithTransfers(transaction)
            deleteAttachmentSafely(transaction.receipt)

            // A failed remote delete is kept as pending by the service repository, so it neither
            // stops the rest nor fails the use case.
            transaction.uuid?.let { uuid ->
                runCatching { serviceRepository.deleteGTransaction(uuid) }
            }
        }
    }
}
