/*
 * Builds Material alert dialogs from a Context: a plain info dialog, a connection-problem notice
 * and an error handler. handleError picks the title and message from the ErrorBundle kind, shows
 * the dialog only for some kinds, and sends every error to the app's error logger and to
 * Crashlytics.
 */
package com.jalmenia.settlements.ui.base

import android.content.Context
import androidx.annotation.StringRes
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalmenia.settlements.R
import com.jalmenia.settlements.error.ErrorBundle
import com.jalmenia.settlements.error.KindOfError
import com.jalmenia.settlements.obtainErrorLogger
import java.net.UnknownHostException

fun Context.infoDialog(@StringRes titleId: Int, @StringRes msgId: Int) {
    MaterialAlertDialogBuilder(this)
        .setCancelable(true)
        .setTitle(titleId)
        .setMessage(msgId)
        .setPositiveButton(R.string.ok, null)
        .show()
}

fun Context.connectionProblemDialog() {
    MaterialAlertDialogBuilder(this)
        .setCancelable(true)
        .setTitle(R.string.connection_problem)
        .setMessage(getString(R.string.connection_problem_desc))
        .setPositiveButton(R.string.ok, null)
        .show()
}

fun Context.handleError(errBundle: ErrorBundle) {

    val dlg = MaterialAlertDialogBuilder(this)
        .setCancelable(true)
        .setPositiveButton(R.string.ok, null)

    // This flag is cleared for unknown errors other than a missing host and for unlisted kinds, so
    // those errors are only logged and never shown.
    var show = true
    when (errBundle.kind) {
        KindOfError.Unknown -> {
            // A failed host-name lookup is reported to the user as a missing internet connection.
            if (errBundle.err is UnknownHostException) {
                dlg.setTitle(R.string.internet_is_missing)
                dlg.setMessage(R.string.check_your_internet_connection)
            } else {
                dlg.setTitle(R.string.unknown_error_occurred)
                dlg.setMessage(errBundle.err.toString())
                show = false
            }
        }
        KindOfError.LoginError -> {
            dlg.setTitle(R.string.login_error)
            dlg.setMessage(errBundle.message)
        }
        KindOfError.CreateCategoryError -> {
            dlg.setTitle(R.string.create_category_error)
            dlg.setMessage(R.string.category_exists)
        }
        else -> {
            dlg.setTitle(R.string.error_occurred)
            // Throwable.message may be null for exceptions that have no message.
            dlg.setMessage(errBundle.err.message)
            show = false
        }
    }

    // When show is false the built dialog is discarded, but the logging below still runs for every
    // error.
    if (show) {
        dlg.show()
    }

    // log errors
    obtainErrorLogger().log(errBundle.err)
    FirebaseCrashlytics.getInstance().recordException(errBundle.err)
}
