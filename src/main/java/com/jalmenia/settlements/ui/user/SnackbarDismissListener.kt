/*
 * Click listener that closes the given snackbar, whichever view was clicked.
 */
package com.jalmenia.settlements.ui.user

import android.view.View
import com.google.android.material.snackbar.Snackbar

class SnackbarDismissListener(private val snackbar: Snackbar): View.OnClickListener{

    override fun onClick(v: View?) {
        snackbar.dismiss()    }
}
