/*
 * Watches a group's transfers and, for each new list, emits ratios converting every currency used
 * there into the target currency. Each ratio comes from the local repository first, else from the
 * assets one; currencies found in neither are dropped. With transformLatest, a lookup still
 * running when newer transfers arrive is cancelled.
 */
package com.jalmenia.settlements.interactor.group

import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.CurrencyRatio
import com.jalmenia.settlements.repository.CurrencyRatioRepository
import com.jalmenia.settlements.repository.TransfersRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest

class GetDefaultCurrencyRatiosForGroupUseCase @Inject constructor(
        private val localCurrencyRatiosRepository: CurrencyRatioRepository,
        private val assetsCurrencyRatiosRepository: CurrencyRatioRepository,
        private val transfersRepository: TransfersRepository
) : ResultFlowUseCase<GetDefaultCurrencyRatiosForGroupUseCase.Params, List<CurrencyRatio>>() {

    override fun runActual(params: Params): Flow<List<CurrencyRatio>> {
        return transfersRepository.getTransfersForGroup(params.groupId)
                .transformLatest { transfers ->
                    withContext(Dispatchers.Default) {
                        // Keeps only the first transfer per currency, so three transfers in two
                        // currencies cause two lookups.
                        val usedCurrencies = transfers.distinctBy { it.currency }
                        usedCurrencies.map {
                            // Locally stored ratio first, otherwise the one from the assets
                            val ratio = localCurrencyRatiosRepository.getRatio(it.currency, params.targetCurrency)
                            // Null means neither repository has a ratio; filterNotNull then drops
                            // it, so the emitted list can be shorter than the currency count.
                            ratio ?: assetsCurrencyRatiosRepository.getRatio(it.currency, params.targetCurrency)
                        }
                    }.filterNotNull().run { emit(this) }
                }
    }

    data class Params(
            val groupId: Long, val targetCurrency: Currency
    )
}
