/*
 * Emits whether a video must play before a personal transaction is shown, and is re-evaluated each
 * time the premium flag emits.
 */
package com.jalmenia.settlements.interactor.personal.transaction

import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.model.PTransaction
import com.jalmenia.settlements.repository.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class GetNeedToShowVideoBeforeShowPTransactionUseCase @Inject constructor(
    private val preferences: Preferences
) : ResultFlowUseCase<PTransaction, Boolean>() {
    override fun runActual(params: PTransaction): Flow<Boolean> {
        return preferences.isPremiumFlow
            .map {
                // Only non-premium users viewing a transaction that someone else created get true.
                !it && !params.createdByMe
            }
    }
}
