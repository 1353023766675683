/*
 * Makes a tap on the food row act like a tap on its checkbox, so the box toggles and its own
 * listener runs.
 */
package com.jalmenia.settlements.ui.expense.picker

import android.app.Dialog
import android.view.View
import com.google.android.material.checkbox.MaterialCheckBox
import com.jalmenia.settlements.R

class FoodRowClickListener(
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.findViewById<MaterialCheckBox>(R.id.cb_food).performClick()
    }

}
