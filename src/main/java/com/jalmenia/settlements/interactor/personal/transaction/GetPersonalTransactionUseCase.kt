/*
 * Exposes one personal transaction as a flow, looked up by the plain Long id given as the use
 * case's parameter, and passes the repository's stream through unchanged.
 */
package com.jalmenia.settlements.interactor.personal.transaction

import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.model.PTransaction
import com.jalmenia.settlements.repository.PTransactionRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetPersonalTransactionUseCase @Inject constructor(
    private val personalPTransactionRepository: PTransactionRepository
) : ResultFlowUseCase<Long, PTransaction>() {

    override fun runActual(params: Long): Flow<PTransaction> =
        personalPTransactionRepository.getTransactionById(params)
}
