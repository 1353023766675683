/*
 * Splits a Date into calendar fields in the device's default time zone and builds a Date back from
 * those fields.
 */
package com.jalmenia.settlements.model

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

data class VerboseDate(
    val year: Int,
    val month: Int,
    val dayOfMonth: Int,
    val hours: Int,
    val minutes: Int,
) {
    /**
     * Month is zero-based as in Calendar, so 0 is January, and seconds and milliseconds are set to
     * zero.
     */
    fun toDate(): Date = GregorianCalendar(year, month, dayOfMonth, hours, minutes).time

    companion object {
        fun Date.toVerbose(): VerboseDate = fromDate(this)

        fun fromDate(date: Date): VerboseDate {
            val calendar = GregorianCalendar()
            calendar.time = date
            // Hours come from HOUR_OF_DAY, 0 to 23, and seconds are dropped, so toDate gives back
            // the start of the same minute.
            return VerboseDate(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
            )
        }

        fun now() = fromDate(Date())
    }
}
