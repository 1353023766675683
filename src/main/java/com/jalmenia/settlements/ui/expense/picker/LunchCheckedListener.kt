/*
 * Reports the lunch checkbox's state to the picker's view model on each click, reading the
 * checkbox from the dialog at click time.
 */
package com.jalmenia.settlements.ui.expense.picker

import android.app.Dialog
import android.view.View
import com.google.android.material.checkbox.MaterialCheckBox
import com.jalmenia.settlements.R

class LunchCheckedListener(
    private val dialog: Dialog,
    private val picker: ExpenseTypePickerDialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        // CompoundButton toggles itself before it calls its click listener, so isChecked already
        // holds the new state here.
        picker.viewModel.onLunchChanged(dialog.findViewById<MaterialCheckBox>(R.id.cb_lunch).isChecked)
    }

}
