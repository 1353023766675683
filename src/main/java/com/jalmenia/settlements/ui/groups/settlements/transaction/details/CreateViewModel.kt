/*
 * Creates the transaction details view model when invoked. Navigation arguments and one localized
 * label per transaction type go into a factory from the app component. The factory's
 * created-transaction callback forwards the new id to the fragment's shared transaction view
 * model.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.details

import androidx.lifecycle.ViewModelProviders
import com.jalmenia.settlements.App
import com.jalmenia.settlements.model.GTransaction

internal class CreateViewModel(private val fragment: GTransactionDetailsFragment) :
    Function0<GTransactionDetailsViewModel> {
    override fun invoke(): GTransactionDetailsViewModel {
        val args = GTransactionDetailsFragmentArgs.fromBundle(fragment.requireArguments())
        val factoryCreator = App.appComponent.provideGTransactionDetailsVMFactoryCreator()
        val messageFactory = factoryCreator.create(
            GTransaction.TransactionType.values().map {
                fragment.getString(it.descriptionId)
            }, args.transactionId, args.transactionParams, args.transactionType,
            { txId ->
                fragment.transactionSharedViewModel.onTransactionCreated(txId)
            }
        )
        // The view model is scoped to the fragment, so later calls reuse the stored instance.
        return ViewModelProviders.of(fragment, messageFactory).get(GTransactionDetailsViewModel::class.java)
    }
}
