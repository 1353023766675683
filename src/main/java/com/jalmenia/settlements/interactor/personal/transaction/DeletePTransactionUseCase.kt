/*
 * Deletes one personal transaction by id: it reads the stored record, asks the service repository
 * to delete that record, then removes it from the personal transaction repository.
 */
package com.jalmenia.settlements.interactor.personal.transaction

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.repository.PTransactionRepository
import com.jalmenia.settlements.repository.ServiceRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class DeletePTransactionUseCase @Inject constructor(
    private val pTransactionRepository: PTransactionRepository,
    private val serviceRepository: ServiceRepository,
    private val errorBundleFactory: ErrorBundleFactory
) : ResultUseCase<Long, Unit>(errorBundleFactory) {

    override suspend fun executeActual(params: Long) {
        // The record is read before the local delete below, because the service call takes the
        // full transaction rather than just its id.
        val transaction = pTransactionRepository.getTransactionById(params).first()

        serviceRepository.deletePTransaction(transaction)
        pTransactionRepository.deleteTransaction(params)
    }
}
