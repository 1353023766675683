/*
 * Fires the view model's settlements navigation event through its call extension.
 */
package com.jalmenia.settlements.ui.expense.details

import com.jalmenia.settlements.arch.call

internal fun ExpenseTransactionDetailsViewModel.onDeleteNavigate() {
    _navigateToMySettlementsEvent.call()
}
