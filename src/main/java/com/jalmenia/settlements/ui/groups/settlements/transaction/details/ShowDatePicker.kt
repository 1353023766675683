package com.jalmenia.settlements.ui.groups.settlements.transaction.details

import android.app.DatePickerDialog
import androidx.lifecycle.LifecycleOwner
import com.jalmenia.settlements.model.VerboseDate

internal class ShowDatePicker(
    private val fragment: GTransactionDetailsFragment,
    private val owner: LifecycleOwner
) : Function1<VerboseDate, Unit> {

    /**
     * DatePickerDialog months run from 0 to 11. date.month goes in as is, and the picked month
     * comes back in that same range.
     */
    override fun invoke(date: VerboseDate) {
        val datePicker =
            DatePickerDialog(fragment.requireContext(), DatePickerDialog.OnDateSetListener { _, year, month, day ->
                fragment.viewModel.onDatePicked(year, month, day)
            }, date.year, date.month, date.dayOfMonth)
        datePicker.show()
    }
}
