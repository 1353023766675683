/*
 * Handles a tap on a PTransaction notification. It resolves the transaction from the UUID given as
 * params, cancels its notification through NotificationController, and hands the transaction back.
 */
package com.jalmenia.settlements.interactor.notifications

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.model.PTransaction
import com.jalmenia.settlements.notification.NotificationController
import com.jalmenia.settlements.repository.PTransactionRepository
import javax.inject.Inject

class HandlePTransactionNotificationClickUseCase @Inject constructor(
    private val pTransactionRepository: PTransactionRepository,
    private val notificationController: NotificationController,
    private val errorBundleFactory: ErrorBundleFactory
) : ResultUseCase<String, PTransaction>(errorBundleFactory) {

    override suspend fun executeActual(params: String): PTransaction {
        // If no transaction has this UUID, IllegalArgumentException is thrown before cancel, so
        // nothing is dismissed for an unknown UUID.
        val transaction = pTransactionRepository.getTransactionByUUID(params)
            ?: throw IllegalArgumentException("No PTransaction found: uuid=$params")

        // Cancel runs before the return, so the notification is already dismissed when the caller
        // receives the transaction.
        notificationController.cancel(transaction)

        return transaction
    }
}
