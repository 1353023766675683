/*
 * Turns the repository's friends flow into the member list for a settlement, handing
 * errorBundleFactory to the ResultFlowUseCase base class.
 */
package com.jalmenia.settlements.interactor.group

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.model.PVUser
import com.jalmenia.settlements.repository.PVUserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class GetMembersToSettleUseCase @Inject constructor(
    private val pvUserRepository: PVUserRepository,
    private val errorBundleFactory: ErrorBundleFactory
): ResultFlowUseCase<Unit, List<PVUser?>>(errorBundleFactory) {

    // A leading null entry precedes the friends list
    override fun runActual(params: Unit): Flow<List<PVUser?>> {
        // Each emission is rebuilt, so a friends list of two users becomes three entries with null
        // first, and an empty list yields just one null.
        return pvUserRepository.getFriends().map { listOf(null) + it }
    }
}
