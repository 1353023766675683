/*
 * Formats doubles as plain decimal strings without trailing zeros; for example, 1.50 gives "1.5",
 * and 100.0 gives "100" rather than "1E+2".
 */
package com.jalmenia.settlements

import java.math.BigDecimal

fun Double.toStringWithoutTrailingZeros(): String = BigDecimal.valueOf(this).stripTrailingZeros().toPlainString()

fun Double.toStringRounded(scale: Int): String =
    BigDecimal(this).setScale(scale, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()
