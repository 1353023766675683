/*
 * Exposes as a flow the rate of the transfers fetched for a given id, and re-emits whenever the
 * repository's transfer list changes.
 */
package com.jalmenia.settlements.interactor.group

import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.repository.TransfersRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetRateByTransactionUseCase @Inject constructor(
    private val gTransfersRepository: TransfersRepository,
) : ResultFlowUseCase<Long, Double>() {

    /**
     * Only the first transfer's rate is read, and an empty list makes first() throw
     * NoSuchElementException.
     */
    override fun runActual(params: Long): Flow<Double> =
        gTransfersRepository.getGTransfers(params).map { transfers -> transfers.first().rate }

}
