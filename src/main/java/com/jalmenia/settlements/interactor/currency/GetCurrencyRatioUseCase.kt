/*
 * Resolves the exchange ratio for a pair of currencies by trying three CurrencyRatioRepository
 * sources in turn: local, then remote, then assets. Any ratio found outside the local store is
 * saved back into it, so later lookups hit the cache.
 */
package com.jalmenia.settlements.interactor.currency

import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.CurrencyRatio
import com.jalmenia.settlements.repository.CurrencyRatioRepository

import javax.inject.Inject

class GetCurrencyRatioUseCase @Inject constructor(
    private val remoteRepository: CurrencyRatioRepository,
    private val localRepository: CurrencyRatioRepository,
    private val assetRepository: CurrencyRatioRepository
) : ResultUseCase<GetCurrencyRatioUseCase.Params, CurrencyRatio>() {

    override suspend fun executeActual(params: Params): CurrencyRatio {
        // Identical currencies short-circuit to a ratio of 1.0 without touching any repository.
        if (params.curr1 == params.curr2) return CurrencyRatio(params.curr1, params.curr2, 1.0)

        // Falls back from the local cache to the remote source, then to the bundled assets
        return try {
            // The !! turns a null result into an exception, so a missing cached ratio falls
            // through exactly like a failed read.
            localRepository.getRatio(params.curr1, params.curr2)!!
        } catch (e: Throwable) {
            try {
                // A failing saveRatio after a successful remote read also lands in the asset
                // fallback below.
                remoteRepository.getRatio(params.curr1, params.curr2)!!
                    .also { localRepository.saveRatio(it) }
            } catch (e: Throwable) {
                // Last resort: if the assets also fail or return null, the exception leaves
                // executeActual.
                assetRepository.getRatio(params.curr1, params.curr2)!!
                    .also { localRepository.saveRatio(it) }
            }
        }
    }

    data class Params(val curr1: Currency, val curr2: Currency)
}
