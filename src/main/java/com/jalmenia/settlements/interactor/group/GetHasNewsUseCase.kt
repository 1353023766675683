package com.jalmenia.settlements.interactor.group

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.repository.GTransactionRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetHasNewsUseCase @Inject constructor(
    private val gTransactionRepository: GTransactionRepository,
    private val errorBundleFactory: ErrorBundleFactory
) : ResultFlowUseCase<Long, Boolean>(errorBundleFactory) {
    /**
     * params is the group id. True while any of the group's transactions is not viewed; a zero
     * count gives false, recomputed on every count emission.
     */
    override fun runActual(params: Long): Flow<Boolean> {
        return gTransactionRepository
            .getNotViewedTransactionCount(
                groupId = params
            )
            .map { count ->
                count > 0
            }
    }
}
