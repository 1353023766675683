/*
 * Marks a personal transaction as viewed by its local id. It reads the current value, sets
 * isViewed, reports the flag to the service and then saves it locally.
 */
package com.jalmenia.settlements.interactor.personal.transaction

import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.repository.PTransactionRepository
import com.jalmenia.settlements.repository.ServiceRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.first

class SetPTransactionViewedUseCase @Inject constructor(
    private val pTransactionRepository: PTransactionRepository,
    private val serviceRepository: ServiceRepository
) : ResultUseCase<Long, Unit>() {

    override suspend fun executeActual(params: Long) {
        // first() takes only the current emission from the flow and then stops collecting.
        val transaction = pTransactionRepository.getTransactionById(params).first()
            .copy(isViewed = true)
        // A transaction without a UUID returns here, so neither the service nor the local store is
        // updated.
        val uuid = transaction.uuid ?: return
        // isViewed is always true at this point because it was just set.
        serviceRepository.viewPTransaction(uuid, transaction.isViewed)
        pTransactionRepository.updateTransaction(transaction)
    }
}
