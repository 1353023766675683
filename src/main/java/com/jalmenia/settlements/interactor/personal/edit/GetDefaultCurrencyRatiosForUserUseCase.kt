/*
 * Produces, for one user, conversion ratios from each distinct currency in their transactions to a
 * target currency. The list is emitted again whenever the user's transaction list changes. Each
 * ratio is looked up in the local repository first, then in the assets repository. Currencies with
 * no ratio in either repository are left out.
 */
package com.jalmenia.settlements.interactor.personal.edit

import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.CurrencyRatio
import com.jalmenia.settlements.repository.CurrencyRatioRepository
import com.jalmenia.settlements.repository.PTransactionRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext

class GetDefaultCurrencyRatiosForUserUseCase @Inject constructor(
    private val localCurrencyRatiosRepository: CurrencyRatioRepository,
    private val assetsCurrencyRatiosRepository: CurrencyRatioRepository,
    private val transactionRepository: PTransactionRepository
) : ResultFlowUseCase<GetDefaultCurrencyRatiosForUserUseCase.Params, List<CurrencyRatio>>() {

    override fun runActual(params: Params): Flow<List<CurrencyRatio>> {
        // transformLatest cancels a computation still running when a newer transaction list
        // arrives, so a stale list is never emitted.
        return transactionRepository.getUserTransactions(params.userId).transformLatest { pTransactions ->
            emit(
                withContext(Dispatchers.Default) {
                    // One transaction per distinct currency
                    val userCurrencies = mutableSetOf<Currency>()
                    // Set.add returns false for a currency already seen, so only the first
                    // transaction of each currency is kept. For example, EUR, USD, EUR gives two
                    // entries.
                    val uniqueUserTransactions = pTransactions.filter { userCurrencies.add(it.currency) }
                    uniqueUserTransactions.map {
                        // The output follows the order in which each currency first appears.
                        localCurrencyRatiosRepository.getRatio(it.currency, params.targetCurrency)
                            ?: assetsCurrencyRatiosRepository.getRatio(it.currency, params.targetCurrency)
                    }
                }.filterNotNull()
            )
        }
    }

    data class Params(val userId: Long, val targetCurrency: Currency)

}
