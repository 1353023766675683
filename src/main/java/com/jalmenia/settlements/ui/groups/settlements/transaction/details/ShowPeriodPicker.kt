package com.jalmenia.settlements.ui.groups.settlements.transaction.details

import androidx.lifecycle.LifecycleOwner
import com.jalmenia.settlements.model.Period
import com.jalmenia.settlements.ui.period.PeriodPickerDialog

internal class ShowPeriodPicker(
    private val fragment: GTransactionDetailsFragment,
    private val owner: LifecycleOwner
) : Function1<Period?, Unit> {
    /**
     * A null period is passed straight to the dialog. The chosen period goes to the view model.
     */
    override fun invoke(period: Period?) {
        val periodPicker = PeriodPickerDialog(fragment.requireContext(), period) {
            fragment.viewModel.onPeriodPicked(it)
        }
        periodPicker.show()
    }
}
