/*
 * Wraps each explicitly chosen start and end date pair into an ExpenseDate with no period; a null
 * pair leaves the mediator's value unchanged.
 */
package com.jalmenia.settlements.ui.expense

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.jalmenia.settlements.model.ExpenseDate
import java.util.Date

internal class PeriodDateObserver(private val data: MediatorLiveData<ExpenseDate>) :
    Observer<Pair<Date, Date>?> {

    override fun onChanged(dates: Pair<Date, Date>?) {
        dates?.apply {
            data.value = ExpenseDate(this, null)
        }
    }

}
