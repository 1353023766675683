/*
 * Streams the transaction with the given id from GTransactionRepository. runActual adds no mapping
 * or filtering of its own, so each value the repository flow emits is passed through unchanged.
 */
package com.jalmenia.settlements.interactor.group

import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.model.GTransaction
import com.jalmenia.settlements.repository.GTransactionRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetGTransactionUseCase @Inject constructor(
    private val repository: GTransactionRepository
) : ResultFlowUseCase<Long, GTransaction>() {
    override fun runActual(params: Long): Flow<GTransaction> {
        return repository.getTransaction(params)
    }
}
