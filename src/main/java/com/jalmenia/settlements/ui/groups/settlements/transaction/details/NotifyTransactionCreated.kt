/*
 * Runs the transaction-created action for the new id, then signals navigation to group
 * settlements.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.details

import com.jalmenia.settlements.arch.call

suspend fun GTransactionDetailsViewModel.notifyTransactionCreated(id: Long) {
    onTransactionCreatedAction(id)
    _navigateToGroupSettlementsEvent.call()
}
