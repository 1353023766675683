/*
 * Returns a new payer list in which only the entry at selectedPosition takes the typed amount, and
 * every other entry passes through unchanged.
 */
package com.jalmenia.settlements.interactor.group

import com.jalmenia.settlements.interactor.UseCase
import com.jalmenia.settlements.model.WhoPaid
import javax.inject.Inject

class SetWhoPaidUseCase @Inject constructor() : UseCase<SetWhoPaidUseCase.Params, List<WhoPaid>>() {
    override suspend fun execute(params: Params): List<WhoPaid> {
        // A selectedPosition outside the list's indices, such as -1, matches no entry, so every
        // entry comes back unchanged.
        return params.whoPaidList.mapIndexed { index, whoPaid ->
            if (index == params.selectedPosition) {
                whoPaid.copy(amount = params.typedAmount)
            } else {
                whoPaid
            }
        }
    }

    data class Params(
        val whoPaidList: List<WhoPaid>,
        val selectedPosition: Int,
        val typedAmount: Double
    )
}
