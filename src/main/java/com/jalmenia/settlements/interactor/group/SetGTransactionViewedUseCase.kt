/*
 * Marks a group transaction as viewed by reading it once by id, setting its local viewed flag, and
 * then notifying the server through the service repository if the transaction has a uuid.
 */
package com.jalmenia.settlements.interactor.group

import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.repository.GTransactionRepository
import com.jalmenia.settlements.repository.ServiceRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class SetGTransactionViewedUseCase @Inject constructor(
    private val gTransactionRepository: GTransactionRepository,
    private val serviceRepository: ServiceRepository
) : ResultUseCase<Long, Unit>() {
    override suspend fun executeActual(params: Long) {
        // first() suspends until the flow emits and then takes only that one current value.
        val transaction = gTransactionRepository.getTransaction(params).first()
        gTransactionRepository.setTransactionViewed(params, true)
        // Only transactions already known to the server carry a uuid
        transaction.uuid?.let { uuid ->
            serviceRepository.viewGTransaction(uuid)
        }
    }
}
