/*
 * Converts a Date to epoch milliseconds and back, so toDate(fromDate(d)) equals d.
 */
package com.jalmenia.settlements.model

import java.util.Date

class DateConverter {
    fun fromDate(date: Date): Long {
        return date.time
    }

    fun toDate(timeInMillis: Long): Date {
        return Date(timeInMillis)
    }
}
