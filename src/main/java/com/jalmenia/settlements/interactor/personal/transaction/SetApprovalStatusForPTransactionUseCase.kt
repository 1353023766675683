/*
 * Approves or rejects one personal transaction by UUID. It loads the stored transaction and
 * reports the decision to the service. It then saves a copy with the new approval status, runs the
 * shared personal-transaction update with that copy, and cancels the transaction's notification.
 * The steps run in sequence inside executeActual, so an exception at any step stops all later
 * ones.
 */
package com.jalmenia.settlements.interactor.personal.transaction

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.interactor.personal.updatePersonalTransaction
import com.jalmenia.settlements.model.ApprovalStatus
import com.jalmenia.settlements.notification.NotificationController
import com.jalmenia.settlements.repository.GlobalRepository
import com.jalmenia.settlements.repository.PTransactionRepository
import com.jalmenia.settlements.repository.PVCategoryRepository
import com.jalmenia.settlements.repository.PVUserRepository
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.repository.ServiceRepository

import javax.inject.Inject

class SetApprovalStatusForPTransactionUseCase @Inject constructor(
    private val serviceRepository: ServiceRepository,
    private val pTransactionRepository: PTransactionRepository,
    private val notificationController: NotificationController,
    private val errorBundleFactory: ErrorBundleFactory,
    private val preferences: Preferences,
    private val globalRepository: GlobalRepository,
    private val pvCategoryRepository: PVCategoryRepository,
    private val pvUserRepository: PVUserRepository
) : ResultUseCase<SetApprovalStatusForPTransactionUseCase.Params, Unit>(errorBundleFactory) {

    override suspend fun executeActual(params: Params) {
        // A null UUID throws NullPointerException here, before any repository is touched. A UUID
        // with no stored transaction also throws, so the service is never told about an unknown
        // transaction.
        val uuid = params.transactionUUID!!
        val transaction = pTransactionRepository.getTransactionByUUID(uuid)
            ?: throw NullPointerException("PTransaction not found: uuid=$uuid")
        // The service is called before the local write, so if this call throws, the stored
        // approval status stays unchanged.
        serviceRepository.approvePTransaction(uuid, params.approved)
        // approved = true maps to APPROVED and false to REJECTED; no other status is set here.
        val newTransaction = transaction.copy(
            approvalStatus = if (params.approved) ApprovalStatus.APPROVED else ApprovalStatus.REJECTED
        )
        pTransactionRepository.updateTransaction(newTransaction)
        // This gets the updated copy rather than the loaded one, so it sees the new approval
        // status.
        updatePersonalTransaction(
            preferences,
            serviceRepository,
            globalRepository,
            pvCategoryRepository,
            pvUserRepository,
            pTransactionRepository,
            newTransaction
        )
        notificationController.cancel(newTransaction)
    }

    data class Params(val transactionUUID: String?, val approved: Boolean)
}
