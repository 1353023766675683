/*
 * Forwards a click anywhere on the entertainments row to its checkbox through performClick, which
 * toggles the box and runs any click listener attached to it.
 */
package com.jalmenia.settlements.ui.expense.picker

import android.app.Dialog
import android.view.View
import com.google.android.material.checkbox.MaterialCheckBox
import com.jalmenia.settlements.R

class EntertainmentsRowClickListener(
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.findViewById<MaterialCheckBox>(R.id.cb_entertainments).performClick()
    }

}
