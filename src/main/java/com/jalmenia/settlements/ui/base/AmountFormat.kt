/*
 * Formats amounts for display: formatAmount shortens values of 1000 and above with a metric
 * suffix, and stringOf appends a currency code.
 */
package com.jalmenia.settlements.ui.base

import com.jalmenia.settlements.model.Currency
import java.text.DecimalFormat
import java.util.TreeMap
import kotlin.math.roundToLong

/**
 * Shows at most two fraction digits and drops trailing zeros, so 12.50 becomes 12.5 and 12.0
 * becomes 12.
 */
val DF = DecimalFormat("#.##")
private val SUFFIXES = TreeMap<Long, String>().apply {
    put(1_000L, "k")
    put(1_000_000L, "M")
    put(1_000_000_000L, "G")
    put(1_000_000_000_000L, "T")
    put(1_000_000_000_000_000L, "P")
    put(1_000_000_000_000_000_000L, "E")
}

// Shortens large amounts with a metric suffix, e.g. 1200 -> 1.2k
fun formatAmount(value: Double, df: DecimalFormat = DF): String = when {
    value == Double.MIN_VALUE -> formatAmount(1.0)
    value < 0 -> "-" + formatAmount(-value, df)
    value < 1000 -> df.format(value)
    else -> {
        val roundedValue = value.roundToLong()
        // The largest threshold not above the rounded value picks the suffix. For 15300 this is
        // 1000 with k, truncated is 15300 / 100 = 153, and 153 / 10 gives 15.3k.
        val e = SUFFIXES.floorEntry(roundedValue)
                ?: throw IllegalArgumentException("What a big number??? Rounded value: $roundedValue")
        val divideBy = e.key
        val suffix = e.value
        val truncated = value / (divideBy / 10)
        if (truncated < 100 && truncated / 10.0 != (truncated / 10).toDouble())
            df.format(truncated / 10.0) + suffix
        else
            df.format(truncated / 10) + suffix
    }
}

fun stringOf(amount: Double, currency: Currency, df: DecimalFormat = DF) =
    "${df.format(amount)} ${currency.code}"
