/*
 * Gives activities shared helpers for short toasts, error toasts and a simple alert dialog.
 */
package com.jalmenia.settlements.ui.base

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jalmenia.settlements.R

abstract class BaseActivity : AppCompatActivity() {
    fun toastMessage(msgId: Int) {
        val msg = getString(msgId)
        toastMessage(msg)
    }

    fun toastMessage(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    fun toastError(err: Throwable) {
        // Shows the exception's simple class name and its message, for example IOException:
        // timeout; a null message prints as null.
        Toast.makeText(this, "${err::class.java.simpleName}: ${err.message}", Toast.LENGTH_SHORT).show()
    }

    fun showMessage(title: String, message: String) {
        // The OK button has no listener, so pressing it only dismisses the dialog.
        MaterialAlertDialogBuilder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show()
    }
}
