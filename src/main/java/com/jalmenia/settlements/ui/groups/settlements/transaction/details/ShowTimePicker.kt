/*
 * Opens a 24-hour time picker that starts at the given hours and minutes. The picked hour and
 * minute are passed to the fragment view model's onTimePicked.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.details

import android.app.TimePickerDialog
import androidx.lifecycle.LifecycleOwner
import com.jalmenia.settlements.model.VerboseDate

internal class ShowTimePicker(
    private val fragment: GTransactionDetailsFragment,
    private val owner: LifecycleOwner
) : Function1<VerboseDate, Unit> {
    override fun invoke(time: VerboseDate) {
        val timePicker =
            TimePickerDialog(fragment.requireContext(), TimePickerDialog.OnTimeSetListener { _, hours, minutes ->
                fragment.viewModel.onTimePicked(hours, minutes)
            }, time.hours, time.minutes, true)
        timePicker.show()
    }
}
