/*
 * Forwards a click anywhere on the medicines row to the cb_medicines checkbox through
 * performClick, which toggles it and runs its click listener.
 */
package com.jalmenia.settlements.ui.expense.picker

import android.app.Dialog
import android.view.View
import com.google.android.material.checkbox.MaterialCheckBox
import com.jalmenia.settlements.R

class MedicinesRowClickListener(
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.findViewById<MaterialCheckBox>(R.id.cb_medicines).performClick()
    }

}
