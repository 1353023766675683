/*
 * Turns a group id into a flow of that group's currency and passes the error bundle factory to the
 * ResultFlowUseCase base.
 */
package com.jalmenia.settlements.interactor.group

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.repository.GroupRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetGroupCurrencyUseCase @Inject constructor(
    private val groupRepository: GroupRepository,
    private val errorBundleFactory: ErrorBundleFactory
) : ResultFlowUseCase<Long, Currency>(errorBundleFactory) {

    override fun runActual(params: Long): Flow<Currency> {
        // Each group emission yields one currency value, so any update to the group re-emits, even
        // when the currency itself is unchanged.
        return groupRepository.getGroup(params).map { it.currency }
    }

}
