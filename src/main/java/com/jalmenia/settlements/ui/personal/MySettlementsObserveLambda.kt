/*
 * Function object called with Unit that has the fragment show a transaction-cancelled notice, and
 * passes a callback that tells the fragment's view model when that notice is dismissed.
 */
package com.jalmenia.settlements.ui.personal

import androidx.lifecycle.LifecycleOwner

class MySettlementsObserveLambda(
    private val fragment: MySettlementsFragment,
    private val owner: LifecycleOwner
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.notifyTransactionCanceled(DismissCallback(this))
    }

    private class DismissCallback(private val outer: MySettlementsObserveLambda) : () -> Unit {
        override fun invoke() {
            outer.fragment.viewModel.onTransactionCancelledNotificationDismiss()
        }
    }
}
