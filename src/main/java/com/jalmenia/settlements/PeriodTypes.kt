package com.jalmenia.settlements

import android.content.Context
import com.jalmenia.settlements.model.PeriodType

/**
 * The period unit's display name (Hour, Day, Week, Month, Year).
 */
fun PeriodType.toString(context: Context): String = context.getString(
    when (this)
    {
        PeriodType.HOUR -> R.string.hour
        PeriodType.DAY -> R.string.day
        PeriodType.WEEK -> R.string.week
        PeriodType.MONTH -> R.string.month
        PeriodType.YEAR -> R.string.year
    }
)
