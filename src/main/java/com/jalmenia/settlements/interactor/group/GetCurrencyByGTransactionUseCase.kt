package com.jalmenia.settlements.interactor.group

import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.repository.TransfersRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetCurrencyByGTransactionUseCase @Inject constructor(
    private val transfersRepository: TransfersRepository
) : ResultFlowUseCase<Long, Currency>() {

    /**
     * Uses the first transfer's currency, like the rate in GetRateByTransactionUseCase. A
     * transaction without transfers fails the flow.
     */
    override fun runActual(params: Long): Flow<Currency> =
        transfersRepository.getGTransfers(params).map { transfers ->
            checkNotNull(transfers.firstOrNull { it != null }) { "No transfers for transaction $params" }.currency
        }
}
