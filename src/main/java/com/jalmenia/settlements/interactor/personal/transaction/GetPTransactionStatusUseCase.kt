/*
 * Maps the repository's stream for one personal transaction id into status values, and passes the
 * error bundle factory up to the base use case.
 */
package com.jalmenia.settlements.interactor.personal.transaction

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.model.PTransactionStatus
import com.jalmenia.settlements.repository.PTransactionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * Emits the status of the personal transaction with the given id
 */
class GetPTransactionStatusUseCase @Inject constructor(
    private val pTransactionRepository: PTransactionRepository,
    private val errorBundleFactory: ErrorBundleFactory
) : ResultFlowUseCase<Long, PTransactionStatus>(errorBundleFactory) {

    override fun runActual(params: Long): Flow<PTransactionStatus> {
        return pTransactionRepository.getTransactionByIdFlow(params)
            .map {
                // A null emission means the repository holds no transaction with this id, which
                // becomes NonExisting instead of an error.
                if (it == null) {
                    PTransactionStatus.NonExisting
                } else {
                    // Copies only the approval status and the created-by-me flag from the
                    // transaction.
                    PTransactionStatus.Created(it.approvalStatus, it.createdByMe)
                }
            }
    }
}
