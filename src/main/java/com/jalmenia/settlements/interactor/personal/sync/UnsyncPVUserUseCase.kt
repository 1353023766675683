/*
 * Unlinks a PVUser on the service by its UUID and then mirrors that change locally. The stored
 * user is marked unbound and saved through updatePersonalUsers. Its transactions are then reset to
 * FREE approval and saved through updatePersonalTransactions. No local change happens unless the
 * remote unsync succeeds, and the result reports only the service's answer.
 */
package com.jalmenia.settlements.interactor.personal.sync

import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.interactor.personal.updatePersonalTransactions
import com.jalmenia.settlements.interactor.personal.updatePersonalUsers
import com.jalmenia.settlements.model.ApprovalStatus
import com.jalmenia.settlements.repository.GlobalRepository
import com.jalmenia.settlements.repository.PTransactionRepository
import com.jalmenia.settlements.repository.PVCategoryRepository
import com.jalmenia.settlements.repository.PVUserRepository
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.repository.ServiceRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.first

public class UnsyncPVUserUseCase @Inject constructor(
    private val serviceRepository: ServiceRepository,
    private val pvUserRepository: PVUserRepository,
    private val pTransactionRepository: PTransactionRepository,
    private val preferences: Preferences,
    private val globalRepository: GlobalRepository,
    private val pvCategoryRepository: PVCategoryRepository
) : ResultUseCase<String, Boolean>() {

    override suspend fun executeActual(params: String): Boolean {
        val isUnlinked = serviceRepository.unsyncPVUser(params)
        if (!isUnlinked) {
            return false
        }

        // If no local user has this UUID, the remote unlink still counts as success and nothing
        // local is touched.
        var pvUser = pvUserRepository.getUserByUUID(params) ?: return isUnlinked
        // Clears both the bound flag and the link to the real bound user, keeping every other
        // field.
        pvUser = pvUser.copy(isBound = false, realBoundPVUserId = null)
        updatePersonalUsers(
            preferences,
            serviceRepository,
            globalRepository,
            pvCategoryRepository,
            pvUserRepository,
            listOf(pvUser)
        )
        // first() takes only the current snapshot of the flow, not later emissions.
        val transactions = pTransactionRepository.getUserTransactions(pvUser.id).first()
        // Keeps only transactions that are not yet FREE, each switched to FREE. For example,
        // statuses [FREE, X] yield one FREE copy of the second.
        val updatingTransactions = transactions.mapNotNull { transaction ->
            if (transaction.approvalStatus != ApprovalStatus.FREE) {
                transaction.copy(approvalStatus = ApprovalStatus.FREE)
            } else {
                null
            }
        }
        // Each kept element differs from its original in status, and FREE ones are dropped. So the
        // lists are equal only when the user has no transactions.
        if (transactions != updatingTransactions) {
            updatePersonalTransactions(
                preferences,
                serviceRepository,
                globalRepository,
                pvCategoryRepository,
                pvUserRepository,
                pTransactionRepository,
                updatingTransactions,
                false
            )
        }

        return isUnlinked
    }
}
