/*
 * Exposes, as a flow, whether any personal transactions are still unviewed. It does this by
 * testing each not-viewed count from the repository for being positive, and hands the error bundle
 * factory to the ResultFlowUseCase base.
 */
package com.jalmenia.settlements.interactor.personal.menu

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.repository.PTransactionRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetHasPersonalHistoryNewsUseCase @Inject constructor(
    private val pTransactionRepository: PTransactionRepository,
    private val errorBundleFactory: ErrorBundleFactory
) : ResultFlowUseCase<Unit, Boolean>(errorBundleFactory) {

    override fun runActual(params: Unit): Flow<Boolean> {
        // A count of 0 or below maps to false and 3 maps to true; each count the repository emits
        // yields a new Boolean.
        return pTransactionRepository.getNotViewedTransactionCount()
            .map { it > 0 }
    }
}
