/*
 * Holds a span of count units of one PeriodType and counts how many such spans fit between two
 * dates.
 */
package com.jalmenia.settlements.model

import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Hours
import org.joda.time.Months
import org.joda.time.Weeks
import org.joda.time.Years

data class Period(
        val count: Int,
        val type: PeriodType)

/**
 * Joda counts whole units, then integer division by count truncates: DAY, count 2, seven days
 * gives 3; count 0 throws.
 */
fun Period.periodsBetween(start: DateTime, end: DateTime): Int = when (type) {
    PeriodType.HOUR -> Hours.hoursBetween(start, end).hours
    PeriodType.DAY -> Days.daysBetween(start, end).days
    PeriodType.WEEK -> Weeks.weeksBetween(start, end).weeks
    PeriodType.MONTH -> Months.monthsBetween(start, end).months
    PeriodType.YEAR -> Years.yearsBetween(start, end).years
} / count
