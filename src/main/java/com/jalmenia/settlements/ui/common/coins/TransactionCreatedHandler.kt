/*
 * Shows a long snackbar announcing a created transaction, with a cancel action. When the snackbar
 * goes away, it passes the transaction id and the cancel choice to onDismissBlock.
 */
package com.jalmenia.settlements.ui.common.coins

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.jalmenia.settlements.R

internal class TransactionCreatedHandler(
    private val fragment: CoinsFragment,
    private val onDismissBlock: (Long, Boolean) -> Unit
) : (Long) -> Unit {

    override fun invoke(transactionId: Long) {
        // Prefers the fragment's coordinator layout as the snackbar anchor, falls back to its
        // view, and shows nothing if both are null.
        val view = (fragment.coordinatorLayout ?: fragment.view) ?: return
        val snackbar = Snackbar.make(view, R.string.transaction_successfully_created, Snackbar.LENGTH_LONG)
        // Shared by the action and the dismiss callback: tapping cancel sets it before dismissal,
        // so onDismissBlock gets true, while a timeout or swipe leaves it false.
        var shouldRevert = false
        snackbar.setAction(R.string.cancel) {
            shouldRevert = true
        }
        snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                onDismissBlock(transactionId, shouldRevert)
            }
        })
        snackbar.view.findViewById<TextView>(R.id.snackbar_text).setTextColor(
            ContextCompat.getColor(fragment.requireContext(), R.color.white_0)
        )
        snackbar.show()
    }
}
