/*
 * Turns a chosen ExpensesPeriod into a concrete date range around the current moment and posts it
 * to the mediator as an ExpenseDate. Both calendars start from now, with the start trimmed to the
 * first millisecond of the hour and the end to the last. Each period branch then widens them to a
 * whole day, week, month or year. ALL posts a period without a range, and null posts nothing.
 */
package com.jalmenia.settlements.ui.expense

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.jalmenia.settlements.model.ExpenseDate
import com.jalmenia.settlements.model.ExpensesPeriod
import java.util.Calendar
import java.util.Date

internal class PeriodRangeObserver(private val data: MediatorLiveData<ExpenseDate>) :
    Observer<ExpensesPeriod?> {

    override fun onChanged(period: ExpensesPeriod?) {
        // Trimming the smaller fields here means each branch only has to set the hour and day
        // fields.
        val startCalendar = Calendar.getInstance().apply {
            set(Calendar.MILLISECOND, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MINUTE, 0)
        }
        val endCalendar = Calendar.getInstance().apply {
            set(Calendar.MILLISECOND, 999)
            set(Calendar.SECOND, 59)
            set(Calendar.MINUTE, 59)
        }

        period?.apply {
            when (this) {
                ExpensesPeriod.DAY -> {
                    startCalendar.apply { set(Calendar.HOUR_OF_DAY, 0) }
                    endCalendar.apply { set(Calendar.HOUR_OF_DAY, 23) }
                }

                ExpensesPeriod.WEEK -> {
                    startCalendar.apply {
                        // firstDayOfWeek is set before DAY_OF_WEEK so the chosen Monday lies in a
                        // Monday-based week; on a Sunday it resolves six days back, not forward.
                        firstDayOfWeek = Calendar.MONDAY
                        set(Calendar.HOUR_OF_DAY, 0)
                        set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
                    }
                    endCalendar.apply {
                        firstDayOfWeek = Calendar.MONDAY
                        set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
                        set(Calendar.HOUR_OF_DAY, 23)
                        // Moving six days on from that Monday gives Sunday 23:59:59.999. For
                        // example, Wednesday the 10th yields Monday the 8th to Sunday the 14th.
                        add(Calendar.DAY_OF_YEAR, 6)
                    }
                }

                ExpensesPeriod.MONTH -> {
                    startCalendar.apply {
                        set(Calendar.HOUR_OF_DAY, 0)
                        set(Calendar.DAY_OF_MONTH, 1)
                    }
                    endCalendar.apply {
                        set(Calendar.HOUR_OF_DAY, 23)
                        set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
                    }
                }

                ExpensesPeriod.YEAR -> {
                    startCalendar.apply {
                        set(Calendar.HOUR_OF_DAY, 0)
                        set(Calendar.DAY_OF_YEAR, 1)
                    }
                    endCalendar.apply {
                        set(Calendar.HOUR_OF_DAY, 23)
                        set(Calendar.DAY_OF_YEAR, getActualMaximum(Calendar.DAY_OF_YEAR))
                    }
                }

                // No date range for the whole history
                ExpensesPeriod.ALL -> {
                    data.value = ExpenseDate(null, this)
                    return
                }
            }
        } ?: return

        val startDate = startCalendar.time
        val endDate = endCalendar.time
        data.value = ExpenseDate(Pair(startDate, endDate), period)
    }

}
