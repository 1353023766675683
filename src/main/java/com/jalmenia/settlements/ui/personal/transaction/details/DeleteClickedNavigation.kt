package com.jalmenia.settlements.ui.personal.transaction.details

import com.jalmenia.settlements.arch.call

/**
 * Sends the view model's event to navigate to my settlements.
 */
internal class DeleteClickedNavigation(private val viewModel: PTransactionDetailsViewModel) {
    // Runs once the delete request has finished; its result is not inspected
    suspend fun navigate(deleted: Boolean) {
        viewModel._navigateToMySettlementsEvent.call()
    }
}
