/*
 * Click handler that dismisses the snackbar and then calls the fragment's onDoNotShowHintClicked.
 */
package com.jalmenia.settlements.ui.common.coins

import android.view.View

import com.google.android.material.snackbar.Snackbar

internal class HintDismissListener(
    private val snackbar: Snackbar,
    private val fragment: CoinsFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        snackbar.dismiss()
        fragment.onDoNotShowHintClicked()
    }
}
