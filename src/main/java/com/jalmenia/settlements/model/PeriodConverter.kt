/*
 * Room converter that stores a Period as its count, a dash and its type name, so 3 WEEK becomes
 * "3-WEEK".
 */
package com.jalmenia.settlements.model

import androidx.room.TypeConverter

class PeriodConverter {
    @TypeConverter
    fun fromPeriod(period: Period?): String? {
        return period?.let {
            period.count.toString() + DIVIDER + period.type.name
        }
    }

    @TypeConverter
    fun toPeriod(s: String?): Period? {
        return s?.run {
            val split = split(DIVIDER)
            // Bad counts or type names read back as null; so does a negative count, because its
            // leading dash splits off first.
            runCatching {
                Period(split[0].toInt(), PeriodType.valueOf(split[1]))
            }.getOrNull()
        }
    }

    private companion object {
        const val DIVIDER = '-'
    }
}
