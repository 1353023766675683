/*
 * Refreshes the local ratio store by fetching all ratios from the remote repository and saving
 * that whole list locally.
 */
package com.jalmenia.settlements.interactor.currency

import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.repository.CurrencyRatioRepository

import javax.inject.Inject

class UpdateCurrencyRatioUseCase @Inject constructor(
    private val remoteRepository: CurrencyRatioRepository,
    private val localRepository: CurrencyRatioRepository
) : ResultUseCase<Unit, Unit>() {

    override suspend fun executeActual(params: Unit) {
        // The fetch finishes before any save, so a failed download leaves the local store
        // unchanged.
        val list = remoteRepository.getAllRatios()
        localRepository.saveRatios(list)
    }
}
