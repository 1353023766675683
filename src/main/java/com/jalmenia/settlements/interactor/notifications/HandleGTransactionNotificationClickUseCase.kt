/*
 * Handles a tap on a GTransaction notification. It looks up the transaction by the UUID given as
 * params, cancels that transaction's notification through NotificationController, and returns the
 * transaction to the caller.
 */
package com.jalmenia.settlements.interactor.notifications

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.model.GTransaction
import com.jalmenia.settlements.notification.NotificationController
import com.jalmenia.settlements.repository.GTransactionRepository
import javax.inject.Inject

class HandleGTransactionNotificationClickUseCase @Inject constructor(
    private val gTransactionRepository: GTransactionRepository,
    private val notificationController: NotificationController,
    private val errorBundleFactory: ErrorBundleFactory
) : ResultUseCase<String, GTransaction>(errorBundleFactory) {

    override suspend fun executeActual(params: String): GTransaction {
        // A null lookup throws IllegalArgumentException before cancel, so an unknown UUID leaves
        // notifications untouched and returns no transaction.
        val transaction = gTransactionRepository.getTransactionByUUID(params)
            ?: throw IllegalArgumentException("No GTransaction found: uuid=$params")

        notificationController.cancel(transaction)

        return transaction
    }
}
