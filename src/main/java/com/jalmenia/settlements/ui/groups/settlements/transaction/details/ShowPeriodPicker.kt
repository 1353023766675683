package com.jalmenia.settlements.ui.groups.settlements.transaction.details

import androidx.lifecycle.LifecycleOwner
import com.jalmenia.settlements.model.Period
import com.jalmenia.settlements.ui.period.PeriodPickerDialog

internal class ShowPeriodPicker(
    private val fragment: GTransactionDetailsFragment,
    private val owner: LifecycleOwner
) : Function1<Period?, Unit> {
    /**
     * A null p1 is passed straight to the dialog. The chosen period goes to the view model.
     */
    override fun invoke(p1: Period?) {
        val periodPicker = PeriodPickerDialog(fragment.requireContext(), p1) {
            fragment.viewModel.onPeriodPicked(it)
        }
        periodPicker.show()
    }
}
