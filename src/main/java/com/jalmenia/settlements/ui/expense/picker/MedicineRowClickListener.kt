/*
 * Forwards a click anywhere on the medicine row to the cb_medicine checkbox through performClick,
 * which toggles it and runs its click listener.
 */
package com.jalmenia.settlements.ui.expense.picker

import android.app.Dialog
import android.view.View
import com.google.android.material.checkbox.MaterialCheckBox
import com.jalmenia.settlements.R

class MedicineRowClickListener(
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.findViewById<MaterialCheckBox>(R.id.cb_medicine).performClick()
    }

}
