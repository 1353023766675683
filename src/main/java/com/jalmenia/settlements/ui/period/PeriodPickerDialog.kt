/*
 * A dialog lets the user enter a period as a count plus a period type, prefilled from an optional
 * starting period. onCreate inflates the layout, initUI fills both inputs and wires the buttons,
 * and requestFocus then puts the cursor in the count field with the keyboard shown. On OK a Period
 * is built from the two views and handed to the callback before the dialog is cancelled.
 */
package com.jalmenia.settlements.ui.period

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.jalmenia.settlements.R
import com.jalmenia.settlements.model.Period
import com.jalmenia.settlements.model.PeriodType
import com.jalmenia.settlements.ui.base.updateText
import com.jalmenia.settlements.view.spinner.PeriodTypeSelector

class PeriodPickerDialog(
    context: Context,
    private val initialPeriod: Period? = null,
    private val onPeriodPicked: ((Period) -> Unit)? = null
) : Dialog(context)
{
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_period_picker)
        initUI()
        requestFocus()
    }

    private fun initUI() {
        initialPeriod?.let {
            // A count of zero or less leaves the field at its layout default instead of showing
            // it.
            if (it.count > 0) {
                val edtPeriodCount = findViewById<TextInputEditText>(R.id.edt_period_count)
                edtPeriodCount.updateText("${it.count}")
            }
        }

        val periodTypeSelector = findViewById<PeriodTypeSelector>(R.id.period_type_selector)
        val periodTypes = PeriodType.values().toList()
        periodTypeSelector.items = periodTypes
        // Without a starting period the first PeriodType constant is selected.
        val selectedItem = initialPeriod?.type ?: periodTypes.firstOrNull()
        periodTypeSelector.selectItem(selectedItem)

        findViewById<TextView>(R.id.btn_ok).setOnClickListener {
            dispatchPicked()
            // The callback runs first, so the views are read while the dialog is still up.
            cancel()
        }

        findViewById<TextView>(R.id.btn_cancel).setOnClickListener {
            cancel()
        }
    }

    private fun requestFocus() {
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        findViewById<TextInputEditText>(R.id.edt_period_count).requestFocus()
    }

    private fun dispatchPicked() {
        // Empty or non-numeric text, such as "abc", gives a count of 0 instead of throwing.
        val count = findViewById<TextInputEditText>(R.id.edt_period_count).text.toString().toIntOrNull() ?: 0
        // With no selected type the callback is not called at all.
        findViewById<PeriodTypeSelector>(R.id.period_type_selector).selectedItem?.let {
            onPeriodPicked?.invoke(Period(count, it))
        }
    }
}
