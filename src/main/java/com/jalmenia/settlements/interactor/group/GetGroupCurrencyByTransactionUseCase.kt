/*
 * Resolves the currency of the group that owns a transaction, with the transaction id as input.
 * The transaction's flow is switched to its group's flow, and that flow is then mapped to the
 * group's currency.
 */
package com.jalmenia.settlements.interactor.group

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.repository.GTransactionRepository
import com.jalmenia.settlements.repository.GroupRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class GetGroupCurrencyByTransactionUseCase @Inject constructor(
    private val groupRepository: GroupRepository,
    private val gTransactionRepository: GTransactionRepository,
    private val errorBundleFactory: ErrorBundleFactory
) : ResultFlowUseCase<Long, Currency>(errorBundleFactory) {

    override fun runActual(params: Long): Flow<Currency> {
        // flatMapLatest cancels the previous group subscription whenever the transaction re-emits,
        // so a transaction moved to another group follows the new group's currency. A null groupId
        // throws NullPointerException inside the flow.
        return gTransactionRepository.getTransaction(params).flatMapLatest {
            groupRepository.getGroup(it.groupId!!)
        }.map { it.currency }
    }

}
