/*
 * Dialog cancel listener that runs the optional doOnCancelled callback, if one is set, whenever
 * the dialog is cancelled.
 */
package com.jalmenia.settlements.ui

import android.content.DialogInterface

internal class ProgressDialogCancelListener(
    private val message: String,
    private val cancellable: Boolean,
    private val doOnCancelled: (() -> Unit)?
) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface?) {
        doOnCancelled?.invoke()
    }
}
